// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), written from the app's calls:
// wraps one scrolling child. Pulling down while the child is at its top starts a refresh; stopping
// a RecyclerView child at its end asks the delegate for the next page.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        // Returns true when a page load started; the caller then ends it with endLoadingMore.
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private boolean mIsShowLoadingMoreView;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    private final int mTouchSlop;
    // How far the list must be pulled down before letting go starts a refresh.
    private final int mRefreshDistance;
    private float mDownY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        // The child takes the room left between the header and the footer.
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // A scroll or drag stopped with the last item in view.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1))
                        beginLoadingMore();
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderView.setVisibility(GONE);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    // Shows the refreshing header and has the delegate reload; ignored while a refresh is running.
    public void beginRefreshing() {
        if (mIsRefreshing)
            return;
        mIsRefreshing = true;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToRefreshing();
            mHeaderView.setVisibility(VISIBLE);
        }
        if (mDelegate != null)
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        mIsRefreshing = false;
        if (mHeaderView != null)
            mHeaderView.setVisibility(GONE);
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        if (mFooterView != null)
            mFooterView.setVisibility(GONE);
    }

    private void beginLoadingMore() {
        if (mIsLoadingMore || mIsRefreshing || mDelegate == null || mRefreshViewHolder == null
                || !mRefreshViewHolder.isLoadingMoreEnabled())
            return;
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            if (mIsShowLoadingMoreView)
                mFooterView.setVisibility(VISIBLE);
        }
    }

    private boolean canPull() {
        return !mIsRefreshing && mRefreshViewHolder != null && !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            mDownY = ev.getY();
        // A downward drag while the child is at its top is taken over as a pull to refresh.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - mDownY > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (canPull() && ev.getY() - mDownY > mTouchSlop) {
                    mRefreshViewHolder.changeToPullDown();
                    mHeaderView.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsRefreshing) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - mDownY >= mRefreshDistance)
                        beginRefreshing();
                    else
                        mHeaderView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
