/*
 * Tests the driver and vehicle verification screens, the my-cars list, bank card reading, the
 * in-app picker with its crop screen, and the full-screen picture view. Photos are supplied by
 * answering the gallery intent that a screen starts with a small PNG written to the cache
 * directory. Before that, the test server is told by file name which OCR reply to give, so a name
 * with no registered reply, such as blurred.png, leaves the photo unread. Outcomes are checked by
 * posting to driver/info or driver/mycars after a submit. Each activity result is delivered by
 * hand with receiveResult.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.library.cropView.CropImageView;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.SelectImageActivity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail2Activity;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetailActivity;
import com.milarel.wlhy.driver.ui.activity.ZoomImageActivity;
import com.milarel.wlhy.driver.ui.activity.orc.OrcActivity;
import com.milarel.wlhy.driver.ui.activity.user.MyCarsActivity;
import com.milarel.wlhy.driver.ui.activity.user.UserBindBankCardActivity;
import com.milarel.wlhy.driver.util.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

public class VerifyTest extends AppTestBase {

    /**
     * The ID and licence replies supply the name and ID number that later show up in driver/info.
     * The licence's ValidTo of "长期" (long-term) is shown on screen and submitted unchanged as the
     * validity end.
     */
    private static final String ID_FRONT = "{\"ErrorCode\":0,\"Name\":\"李四\",\"Address\":\"山西省太原市\",\"IDNum\":\"140105199202023456\"}";
    private static final String ID_BACK = "{\"ErrorCode\":0,\"ExpiryDate\":\"20200101-20400101\"}";
    private static final String LONG_TERM_LICENCE = "{\"ErrorCode\":0,\"ValidFrom\":\"2016-05-01\",\"ValidTo\":\"长期\",\"Class\":\"A2\"}";
    /**
     * The plate read here has its leading province character replaced by the prefix picked in the
     * dialog. For example, 晋A66666 is submitted as 苏A66666 or shown as 冀A66666. UnladenMass 8800
     * becomes the car's tonnage.
     */
    private static final String CAR_FRONT = "{\"ErrorCode\":0,\"PlateNo\":\"晋A66666\",\"VIN\":\"LZZ1CLVB0JA000009\",\"VType\":\"重型半挂牵引车\"}";
    private static final String CAR_BACK = "{\"ErrorCode\":0,\"UnladenMass\":\"8800\"}";

    /** Taps the photo and answers the gallery it opened with a small picture of that name, as the gallery would. */
    private void pick(Activity activity, int photo, String name) throws Exception {
        Thread.sleep(800); // PictureSelector ignores a second open within 800 ms of the wall clock
        click(activity, photo);
        answerGallery(activity, name);
    }

    private void answerGallery(Activity activity, String name) throws Exception {
        // The gallery intent is the next one the activity started, and the result is later
        // delivered against it.
        Intent gallery = nextStarted(activity);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8 by 8 PNG is enough for an upload. Only the file name matters, because the OCR reply
        // was registered under that name.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The picked file is wrapped as a LocalMedia in PictureSelector's own result format, as
        // the library's gallery would return it, with RESULT_OK.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Gives the screen 2000 ms to handle the picture before the next step.
        Launch.idle(2000);
    }

    /** Picks the plate prefix in SelectCarnoTypeDialog. */
    private void choosePrefix(Activity activity, String prefix) throws Exception {
        click(activity, R.id.verify_driver_detail_carno_type);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = dialog.findViewById(R.id.select_carno_type_listview);
        // Measuring and laying out the grid by hand, 1080 wide, gives it child cells to search
        // before the dialog has been drawn.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Every cell whose trimmed text equals the prefix is clicked. The check that the dialog
        // closed shows that a match was found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (texts(cell).trim().equals(prefix)) {
                cell.performClick();
            }
        }
        Launch.idle(500);
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the first child row whose text contains the given text, or null. After a delete,
     * null shows the row has left the list.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstVerificationFromTheMainScreenSubmitsDriverAndCar() throws Exception {
        logInNewPhone("13900000009");
        Activity main = open(intent(MainActivity.class));
        Intent started;
        // The main screen starts several activities when it opens, so started intents are taken in
        // turn until the verification screen's intent comes up.
        do {
            started = nextStarted(main);
        } while (!VerifyDriverDetailActivity.class.getName().equals(started.getComponent().getClassName()));
        Activity verify = open(started);
        // Each OCR reply is registered by file name before its picture is picked.
        server.ocrReads("id_front.png", ID_FRONT);
        server.ocrReads("id_back.png", ID_BACK);
        server.ocrReads("licence.png", LONG_TERM_LICENCE);
        server.ocrReads("car_front.png", CAR_FRONT);
        server.ocrReads("car_back.png", CAR_BACK);
        pick(verify, R.id.verify_user_detail_card1_image, "id_front.png");
        pick(verify, R.id.verify_user_detail_id_card_image, "id_back.png");
        pick(verify, R.id.verify_user_detail_card3_image, "licence.png");
        // qualification.png and road.png have no OCR reply; they only need to be uploaded.
        pick(verify, R.id.verify_user_detail_qc_file_image, "qualification.png");
        pick(verify, R.id.verify_user_detail_card4_image, "car_front.png");
        pick(verify, R.id.verify_user_detail_card4_1_image, "car_back.png");
        // After the two car photos, no further activity is waiting to be started.
        assertEquals(null, nextStarted(verify));
        pick(verify, R.id.verify_user_detail_card5_image, "road.png");
        // The name and the licence end date come from the OCR replies, not from typing.
        assertEquals("李四", text(verify, R.id.verify_driver_detail_name));
        assertEquals("长期", text(verify, R.id.end_driver_date));
        // Replaces the plate's province character, so the OCR's 晋A66666 is submitted as 苏A66666.
        choosePrefix(verify, "苏");

        click(verify, R.id.commit_btn);
        // The submit is checked on the server: the driver info must now hold the values read from
        // the photos.
        JSONObject info = post("driver/info", "{}").getJSONObject("results");
        assertEquals("李四", info.getString("name"));
        assertEquals("长期", info.getString("validPeriodTo"));
        assertEquals("苏A66666", info.getString("carNo"));
        assertEquals("8800", info.getString("tonnage"));
        // The ID photo is stored as a server file id that begins with "f".
        assertTrue(info.getString("posidCardFile").startsWith("f"));

        // No bank card yet: the prompt leads on to binding one.
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Confirming the prompt starts the bank card screen with the driver's name and type 1.
        prompt.findViewById(R.id.btn_confirm).performClick();
        Launch.idle(500);
        Intent bind = nextStarted(verify);
        assertEquals(UserBindBankCardActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("李四", bind.getStringExtra("name"));
        assertEquals(1, bind.getIntExtra("type", 0));
    }

    @Test
    public void identityVerificationWithoutADriverExtraLeadsOnToAddingACar() throws Exception {
        logInNewPhone("13900000008");
        // As MainUserProfileFragment starts it for a driver with no record: no extras.
        Activity verify = open(intent(VerifyDriverDetail1Activity.class));
        // Only the identity photos are read here; this screen has no car photos.
        server.ocrReads("id_front.png", ID_FRONT);
        server.ocrReads("id_back.png", ID_BACK);
        server.ocrReads("licence.png", LONG_TERM_LICENCE);
        pick(verify, R.id.verify_user_detail_card1_image, "id_front.png");
        pick(verify, R.id.verify_user_detail_id_card_image, "id_back.png");
        pick(verify, R.id.verify_user_detail_card3_image, "licence.png");
        pick(verify, R.id.verify_user_detail_qc_file_image, "qualification.png");

        click(verify, R.id.commit_btn);
        JSONObject info = post("driver/info", "{}").getJSONObject("results");
        assertEquals("李四", info.getString("name"));
        assertEquals("140105199202023456", info.getString("idCard"));
        assertEquals("长期", info.getString("validPeriodTo"));

        // Confirming the prompt after the identity submit starts the vehicle screen with type 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Launch.idle(500);
        Intent next = nextStarted(verify);
        assertEquals(VerifyDriverDetail2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void aVerifiedDriverEditsTheIdentity() throws Exception {
        logIn();
        // As MainUserProfileFragment starts it for a driver with a record.
        DriverInfoEntity driver = JSON.parseObject(post("driver/info", "{}").getString("results"), DriverInfoEntity.class);
        // The screen is given the record's id, type 2 and the DriverInfoEntity itself. Its fields
        // start disabled until edit is tapped.
        Activity verify = open(intent(VerifyDriverDetail1Activity.class).putExtra("id", driver.id).putExtra("type", 2).putExtra("driver", driver));
        assertEquals("张三", text(verify, R.id.verify_driver_detail_name));
        assertFalse(verify.findViewById(R.id.start_date).isEnabled());

        click(verify, R.id.btn_edit);
        click(verify, R.id.start_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is saved as month 03 in idValidFrom.
        date.updateDate(2021, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After date_yes is tapped, the submitted idValidTo is expected to be "长期".
        click(verify, R.id.date_yes);
        click(verify, R.id.driver_type);
        // Item 1 of the driver type list is expected to be saved as vehicleClass A2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((TextView) verify.findViewById(R.id.verify_driver_detail_name)).setText("张三丰");
        click(verify, R.id.commit_btn);

        // An edit ends by returning RESULT_OK to the caller rather than opening a follow-on
        // prompt.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        JSONObject info = post("driver/info", "{}").getJSONObject("results");
        assertEquals("张三丰", info.getString("name"));
        assertEquals("2021-03-09", info.getString("idValidFrom"));
        assertEquals("长期", info.getString("idValidTo"));
        assertEquals("A2", info.getString("vehicleClass"));
    }

    @Test
    public void anUnreadIdPhotoMustBeRetakenBeforeSubmitting() throws Exception {
        logInNewPhone("13900000007");
        Activity verify = open(intent(VerifyDriverDetail1Activity.class));
        pick(verify, R.id.verify_user_detail_card1_image, "blurred.png");
        // No OCR reply was registered for blurred.png, so the front photo stays unread and the
        // hint under it asks for a clear ID front.
        assertEquals("请上传清晰的本人身份证正面", text(verify, R.id.text1));

        click(verify, R.id.commit_btn);
        assertEquals("请上传清晰的本人身份证正面", ShadowToast.getTextOfLatestToast());
        // The submit is refused with the same text as a toast. Nothing is sent, so the driver info
        // name stays null.
        assertEquals(null, post("driver/info", "{}").getJSONObject("results").getString("name"));
    }

    @Test
    public void addAVehicleFromMyCars() throws Exception {
        logIn();
        Activity cars = open(intent(MyCarsActivity.class));
        click(cars, R.id.btn_add);
        // The add button starts the vehicle screen. Its intent is kept so the result can be
        // delivered back against it.
        Intent add = nextStarted(cars);
        Activity car = open(add);
        server.ocrReads("car_front.png", CAR_FRONT);
        server.ocrReads("car_back.png", CAR_BACK);
        pick(car, R.id.verify_user_detail_card4_image, "car_front.png");
        pick(car, R.id.verify_user_detail_card4_1_image, "car_back.png");
        pick(car, R.id.verify_user_detail_card5_image, "road.png");
        assertEquals("LZZ1CLVB0JA000009", text(car, R.id.driver_vin));
        assertEquals("8800", text(car, R.id.car_kg));
        choosePrefix(car, "冀");

        click(car, R.id.commit_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(car).getResultCode());
        assertTrue(car.isFinishing());
        // Once handed RESULT_OK, my-cars reloads its list, and the new plate shows with the picked
        // prefix.
        shadowOf(cars).receiveResult(add, Activity.RESULT_OK, null);
        Launch.idle(1000);
        assertTrue(texts(cars.findViewById(R.id.list_recyclerview)).contains("冀A66666"));
    }

    @Test
    public void myCarsSetsTheDefaultDeletesOneAndEditsAnother() throws Exception {
        logIn();
        // A second car is registered through the API, so the list holds it and 晋A12345, which is
        // already on the server.
        post("driver/authCar", "{\"carNo\":\"晋B54321\",\"vin\":\"LZZ1CLVB0JA000002\"}");
        Activity cars = open(intent(MyCarsActivity.class));
        RecyclerView list = cars.findViewById(R.id.list_recyclerview);

        // Tapping a row's radio makes that car the default, and every other car is then expected
        // to have isDefault 0.
        row(list, "晋B54321").findViewById(R.id.radio).performClick();
        Launch.idle(1000);
        for (Object c : post("driver/mycars", "{}").getJSONObject("results").getJSONArray("rows")) {
            assertEquals(((JSONObject) c).getString("carNo").equals("晋B54321") ? 1 : 0, ((JSONObject) c).getIntValue("isDefault"));
        }

        row(list, "晋A12345").findViewById(R.id.btn_delete).performClick();
        Launch.idle(500);
        // On this dialog the negative button is the one that goes ahead with the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launch.idle(1000);
        assertEquals(1, post("driver/mycars", "{}").getJSONObject("results").getIntValue("total"));
        // One car is left on the server, and its row is gone from the list.
        assertEquals(null, row(list, "晋A12345"));

        // Tapping a row opens the vehicle screen for that car, with the plate split into its
        // province prefix and the rest.
        row(list, "晋B54321").performClick();
        Launch.idle(500);
        Activity edit = open(nextStarted(cars));
        assertEquals("晋", text(edit, R.id.verify_driver_detail_carno_type));
        assertEquals("B54321", text(edit, R.id.verify_driver_detail_car_id));
        click(edit, R.id.btn_edit);
        ((TextView) edit.findViewById(R.id.car_type)).setText("重型厢式货车");
        ((TextView) edit.findViewById(R.id.car_kg)).setText("9000");
        click(edit, R.id.commit_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Only one car remains, so row 0 is the car that was edited.
        JSONObject car = post("driver/mycars", "{}").getJSONObject("results").getJSONArray("rows").getJSONObject(0);
        assertEquals("9000", car.getString("tonnage"));
        assertEquals("重型厢式货车", car.getString("licenseType"));
    }

    @Test
    public void theVehicleScreenOpensWhenTheDriverInfoCannotBeHad() throws Exception {
        // An API key the server does not accept makes the driver info request fail. The vehicle
        // screen must still stay open.
        UserSp.sharedInstance().apiKey = "expired";
        Activity car = open(intent(VerifyDriverDetail2Activity.class));
        assertFalse(car.isFinishing());
    }

    @Test
    public void aBankCardPhotoIsReadAndHandedBackToTheCardForm() throws Exception {
        logIn();
        // Camera permission is granted beforehand, so no permission request stands between the tap
        // and the started OrcActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity bind = open(intent(UserBindBankCardActivity.class));
        click(bind, R.id.btn_camera);
        Intent ocr = nextStarted(bind);
        // The pid extra selects the bank card mode of the OCR screen.
        assertEquals(OrcActivity.OrcBankCard, ocr.getIntExtra("pid", 0));
        server.ocrReads("bank.png", "{\"ErrorCode\":0,\"CardNum\":\"6228480012345678999\"}");
        Activity orc = open(ocr);
        // The OCR screen opens the gallery itself. Answering it with bank.png gets the card number
        // read.
        answerGallery(orc, "bank.png");
        assertEquals(Activity.RESULT_OK, shadowOf(orc).getResultCode());
        assertTrue(orc.isFinishing());

        // The OCR screen's result intent carries the number back to the card form.
        shadowOf(bind).receiveResult(ocr, Activity.RESULT_OK, shadowOf(orc).getResultIntent());
        Launch.idle(1000);
        assertEquals("6228480012345678999", text(bind, R.id.user_bind_bank_number));
    }

    @Test
    public void theOwnPickerPreviewsCropsRotatesAndSavesThePicture() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        // A 64 by 48 picture is used, so a quarter turn can be seen as the width becoming 48.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        RoboCursor gallery = new RoboCursor();
        gallery.setColumnNames(Arrays.asList(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME));
        gallery.setResults(new Object[][]{{1, photo.getPath(), "gallery.png"}});
        // The phone's media store, holding the one picture.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                return gallery;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String where, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String where, String[] args) {
                return 0;
            }
        });
        Activity select = open(intent(SelectImageActivity.class).putExtra("type", 1));
        RecyclerView grid = select.findViewById(R.id.select_image_recyclerView);
        // The one picture is expected at grid position 1, and its photo view is tapped.
        grid.getChildAt(1).findViewById(R.id.select_image_photo).performClick();
        Launch.idle(500);

        // Tapping the photo starts a preview. Selecting there returns to the picker, which then
        // starts the crop screen with the file path.
        Intent previewIntent = nextStarted(select);
        Activity preview = open(previewIntent);
        click(preview, R.id.btn_select);
        shadowOf(select).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        Launch.idle(500);

        Intent cropIntent = nextStarted(select);
        assertEquals(photo.getPath(), cropIntent.getStringExtra("filePath"));
        Activity crop = open(cropIntent);
        // Loading, cropping and saving run off the main thread: each is waited for, ten seconds at most.
        CropImageView cropView = crop.findViewById(R.id.cropImageView);
        // Each round runs the looper for 100 ms and then sleeps 80 ms of real time, so the
        // background load can finish.
        for (int i = 0; i < 100 && cropView.getImageBitmap() == null; i++) {
            Launch.idle(100);
            Thread.sleep(80);
        }
        assertNotNull(cropView.getImageBitmap());
        click(crop, R.id.buttonRotateRight);
        // Rotating the 64 by 48 bitmap a quarter turn gives a width of 48.
        assertEquals(48, cropView.getImageBitmap().getWidth());
        click(crop, R.id.buttonDone);
        // Done crops and saves in the background, so the result code is polled in the same way
        // until it is RESULT_OK.
        for (int i = 0; i < 100 && shadowOf(crop).getResultCode() != Activity.RESULT_OK; i++) {
            Launch.idle(100);
            Thread.sleep(80);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop is written to camera/imageCrop under FileUtil's data path, and the file must
        // not be empty.
        assertTrue(new File(FileUtil.getDataPath() + "camera/imageCrop").length() > 0);
        shadowOf(select).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        Launch.idle(500);
        // Once given the crop's result, the picker finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
    }

    @Test
    public void aPictureOpensFullScreenAndATapClosesIt() throws Exception {
        // The path is a file URL on the test server, and a controller is set once the image view
        // has been given it.
        Activity zoom = open(intent(ZoomImageActivity.class).putExtra("path", server.baseUrl() + "/driver/files/f1.png"));
        SimpleDraweeView image = zoom.findViewById(R.id.list_item_image);
        assertNotNull(image.getController());
        // A down and an up at the same point, 50 ms apart, make a tap, and the tap closes the
        // screen.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void aOneFingerDragDoesNotCloseThePicture() throws Exception {
        Activity zoom = open(intent(ZoomImageActivity.class).putExtra("path", server.baseUrl() + "/driver/files/f1.png"));
        SimpleDraweeView image = zoom.findViewById(R.id.list_item_image);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The finger moves 190 px between down and up, so this counts as a drag and the screen
        // stays open.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 200, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 200, 10, 0));
        assertFalse(zoom.isFinishing());
    }
}
