/*
 * Loads the area tree once through an ISelectAreaTreeModel and passes its results to the attached
 * ISelectAreaTreeView. Replies are dropped when no view is attached, and a missing body or a
 * failure arrives as null.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.SelectAreaTreeModel;
import com.milarel.wlhy.driver.model.modelInterface.ISelectAreaTreeModel;
import com.milarel.wlhy.driver.ui.viewInterface.ISelectAreaTreeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAreaPresenter extends BasePresenter<ISelectAreaTreeView> {

    /**
     * Created in the constructor; the only collaborator this presenter uses.
     */
    private ISelectAreaTreeModel mISelectAreaTreeModel;

    public SelectAreaPresenter() {
        mISelectAreaTreeModel = new SelectAreaTreeModel();
    }

    public void getAreaTree() {
        mISelectAreaTreeModel.getAreaTree(new Callback<ResponseEntity<AreaTreeEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<AreaTreeEntity>> call, Response<ResponseEntity<AreaTreeEntity>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    // Only results is forwarded, so the reply's code and category are not visible
                    // to the view.
                    mView.responseAreaTree(response.body().results);
                } else {
                    mView.responseAreaTree(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<AreaTreeEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseAreaTree(null);
            }
        });
    }
}
