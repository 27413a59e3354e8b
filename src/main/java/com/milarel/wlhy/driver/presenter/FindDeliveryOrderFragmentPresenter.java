/*
 * Fetches one page of demand bulletins matching a filter for an IFindDeliveryOrderFragmentView.
 * The refresh flag chooses between replacing the list and appending to it. The request is
 * asynchronous, and the whole ResponseEntity, or null on a missing body or failure, goes to
 * setAdapter2 or loadMore2. Nothing is called once mView is null.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.model.FindDeliveryOrderFragmentModel;
import com.milarel.wlhy.driver.model.modelInterface.IFindDeliveryOrderFragmentModel;
import com.milarel.wlhy.driver.ui.viewInterface.IFindDeliveryOrderFragmentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindDeliveryOrderFragmentPresenter extends BasePresenter<IFindDeliveryOrderFragmentView> {
    private IFindDeliveryOrderFragmentModel mIFindDeliveryOrderFragmentModel;

    public FindDeliveryOrderFragmentPresenter()
    {
        mIFindDeliveryOrderFragmentModel = new FindDeliveryOrderFragmentModel();
    }

    /**
     * skip and pageSize are passed to the model as given; this presenter tracks no paging state,
     * so the caller must advance skip. refresh is final so the anonymous callback can read it.
     */
    public void getBulletinList(int skip, int pageSize, FindOrderFilterEntity entity, final boolean refresh)
    {
        mIFindDeliveryOrderFragmentModel.getBulletinList(skip, pageSize,entity, new Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Response<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> response) {
                if (mView == null)
                {
                    return;
                }
                // refresh true sends the page to setAdapter2, meant to replace the list. False
                // sends it to loadMore2, meant to append. A null tells either method the load
                // failed.
                if (refresh)
                {
                    if (response.body() != null)
                    {
                        mView.setAdapter2(response.body());
                    }
                    else
                    {
                        mView.setAdapter2(null);
                    }
                }
                else
                {
                    if (response.body() != null)
                    {
                        mView.loadMore2(response.body());
                    }
                    else
                    {
                        mView.loadMore2(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Throwable t) {
                if (mView == null)
                {
                    return;
                }
                // A failure keeps the same split, so a failed "load more" never resets the list
                // through setAdapter2.
                if (refresh)
                {
                    mView.setAdapter2(null);
                }
                else
                {
                    mView.loadMore2(null);
                }
            }
        });
    }
}
