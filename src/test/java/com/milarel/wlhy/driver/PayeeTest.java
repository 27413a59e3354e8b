/*
 * Checks how a payee is picked from the payee list. Searching a known ID number returns that payee
 * to the list, while an unknown one opens a form filled from ID photos, which the server reads by
 * file name. The list starts the add screen for a result. The test hands that result back to the
 * list with the saved intent, after which the list sets its own result carrying the payee.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.entity.CarrierMemberEntity;
import com.milarel.wlhy.driver.ui.activity.user.UserCarrierMemberListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayeeTest extends OrdersTestBase {

    /**
     * Start intent of the add screen, kept so its result can be delivered to the list that started
     * it.
     */
    private Intent mAddIntent;

    /** Taps add on the payee list and searches the ID number on the add screen. */
    private Activity search(Activity list, String idCard) throws Exception {
        click(list, R.id.add_btn);
        mAddIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity add = open(mAddIntent);
        ((EditText) add.findViewById(R.id.carrier_search_id_card)).setText(idCard);
        click(add, R.id.carrier_search_go);
        return add;
    }

    @Test
    public void aKnownPayeeIsFoundByIdNumberAndANewOneIsAddedFromReadableIdPhotos() throws Exception {
        logIn();
        // A payee stored under another driver, found by ID number.
        server.records("broker").add(JSONObject.parseObject("{\"id\":\"p8\",\"memberId\":\"p8\",\"driverId\":\"u9\","
                + "\"name\":\"王五\",\"phone\":\"13900000012\",\"idCard\":\"140105198808081234\"}"));
        Activity list = open(intent(UserCarrierMemberListActivity.class));
        Activity add = search(list, "140105198808081234");
        Intent found = shadowOf(add).getResultIntent();
        shadowOf(list).receiveResult(mAddIntent, shadowOf(add).getResultCode(), found);
        assertEquals("王五", ((CarrierMemberEntity) shadowOf(list).getResultIntent().getSerializableExtra("carrier")).name);

        // OCR answers are keyed by file name; a picked file without one, such as blurred.jpg
        // below, is treated as unreadable.
        server.ocrReads("front.jpg", "{\"ErrorCode\":0,\"Name\":\"赵六\",\"IDNum\":\"110101199003074518\"}");
        server.ocrReads("back.jpg", "{\"ErrorCode\":0,\"ExpiryDate\":\"20200101-20400101\"}");
        list = open(intent(UserCarrierMemberListActivity.class));
        add = search(list, "110101199003074518");
        // An ID number the server does not know shows the form for a new payee.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_information).getVisibility());
        ((EditText) add.findViewById(R.id.carrier_member_phone)).setText("13900000013");
        pick(add, R.id.carrier_member_post_id_card_image, "blurred.jpg");
        // The unreadable front photo leaves an error in text1, and the commit is refused with the
        // same text.
        assertEquals("请上传清晰的收款人身份证正面", ((TextView) add.findViewById(R.id.text1)).getText().toString());
        click(add, R.id.commit_btn);
        assertEquals("请上传清晰的收款人身份证正面", ShadowToast.getTextOfLatestToast());

        pick(add, R.id.carrier_member_post_id_card_image, "front.jpg");
        assertEquals("赵六", ((EditText) add.findViewById(R.id.carrier_member_name)).getText().toString());
        pick(add, R.id.carrier_member_anti_id_card_image, "back.jpg");
        click(add, R.id.commit_btn);
        shadowOf(list).receiveResult(mAddIntent, shadowOf(add).getResultCode(),
                shadowOf(add).getResultIntent());
        assertEquals("赵六", ((CarrierMemberEntity) shadowOf(list).getResultIntent().getSerializableExtra("carrier")).name);
        // The new payee is stored last and tied to the driver u1.
        assertEquals("u1", server.records("broker").get(server.records("broker").size() - 1).getString("driverId"));
    }
}
