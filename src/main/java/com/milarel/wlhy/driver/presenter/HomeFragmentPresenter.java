/*
 * Gathers the data for the home screen's IHomeFragmentView from one HomeFragmentModel: route list,
 * unread message count, driver profile, demand news and the user's own demand list. Each public
 * method starts an independent asynchronous Retrofit call and reports to one view method, with
 * null standing for a missing body or a failed request. Every callback does nothing while mView is
 * null. getDriverInfo also caches the driver in UserSp. getDemandNews uses a refresh flag to
 * choose between replacing and appending the list.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.HomeDemandNewsEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.model.HomeFragmentModel;
import com.milarel.wlhy.driver.model.modelInterface.IHomeFragmentModel;
import com.milarel.wlhy.driver.ui.viewInterface.IHomeFragmentView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragmentView> {
    private IHomeFragmentModel mIHomeFragmentModel;

    public HomeFragmentPresenter() {
        mIHomeFragmentModel = new HomeFragmentModel();
    }

    /**
     * Only results is forwarded, so the view gets the List<RouteListEntity> itself, or null when
     * there is no body, no results or a failure.
     */
    public void getRouteList() {
        mIHomeFragmentModel.getRouteList(new Callback<ResponseEntity<List<RouteListEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<List<RouteListEntity>>> call, Response<ResponseEntity<List<RouteListEntity>>> response) {
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseGetRouteList(response.body().results);
                } else {
                    mView.responseGetRouteList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<RouteListEntity>>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseGetRouteList(null);
            }
        });
    }

    public void getMessageCount()
    {
        mIHomeFragmentModel.getMessageCount(new Callback<ResponseEntity<UserMessageCountEntitiy>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserMessageCountEntitiy>> call, Response<ResponseEntity<UserMessageCountEntitiy>> response) {
                if (mView == null) {
                    return;
                }

                if (response.body() != null) {
                    // Unlike getRouteList, the whole ResponseEntity goes to the view, which must
                    // read results and status from it.
                    mView.responseGetMessageCount(response.body());
                } else {
                    mView.responseGetMessageCount(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserMessageCountEntitiy>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseGetMessageCount(null);
            }
        });
    }

    /**
     * This mirrors the driver fetch in DemandDetailPresenter. The view is told first and the
     * driver is then saved in UserSp. A null results field is saved as is. A missing body or
     * failure saves nothing.
     */
    public void getDriverInfo() {
        mIHomeFragmentModel.getDriverInfo(new Callback<ResponseEntity<DriverInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DriverInfoEntity>> call, Response<ResponseEntity<DriverInfoEntity>> response) {
                if (mView == null) {
                    return;
                }
                if (response.body() != null) {
                    mView.responseGetDriverInfo(response.body().results);
                    UserSp.sharedInstance().saveDriverEntity(response.body().results);
                } else {
                    mView.responseGetDriverInfo(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<DriverInfoEntity>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseGetDriverInfo(null);
            }
        });
    }

    /**
     * skip and pageSize go straight to the model; the caller keeps the paging position. refresh is
     * final so the callback can read it.
     */
    public void getDemandNews(int skip, int pageSize, final boolean refresh) {
        mIHomeFragmentModel.getDemandNews(skip, pageSize, new Callback<ResponseEntity<HomeDemandNewsEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<HomeDemandNewsEntity>> call, Response<ResponseEntity<HomeDemandNewsEntity>> response) {
                if (mView == null) {
                    return;
                }

                // refresh true sends the page to setAdapter2 and false sends it to loadMore2. For
                // example, with refresh false a missing body calls loadMore2(null), never
                // setAdapter2.
                if (refresh) {
                    if (response.body() != null) {
                        mView.setAdapter2(response.body());
                    } else {
                        mView.setAdapter2(null);
                    }
                } else {
                    if (response.body() != null) {
                        mView.loadMore2(response.body());
                    } else {
                        mView.loadMore2(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<HomeDemandNewsEntity>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                // On failure the same split holds, so a failed append cannot clear the list shown.
                if (refresh) {
                    mView.setAdapter2(null);
                } else {
                    mView.loadMore2(null);
                }
            }
        });
    }

    /**
     * Takes no paging arguments and forwards the whole ResponseEntity, or null on a missing body
     * or failure.
     */
    public void userDemandList()
    {
        mIHomeFragmentModel.userDemandList(new Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Response<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> response) {
                if (mView == null) {
                    return;
                }

                if (response.body() != null) {
                    mView.responseUserDemand(response.body());
                } else {
                    mView.responseUserDemand(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Throwable t) {
                if (mView == null) {
                    return;
                }
                mView.responseUserDemand(null);
            }
        });
    }
}
