// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), written from the app's calls:
// a text header ("下拉刷新" / "正在刷新...") and a "正在加载..." footer.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private final TextView mHeaderView;
    private final TextView mFooterView;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        // The header here is a bare TextView whose text alone changes, while the library's normal
        // holder also shows an arrow and a spinning progress image.
        mHeaderView = textView(context, "下拉刷新");
        mFooterView = textView(context, "正在加载...");
    }

    @Override
    public View getRefreshHeaderView() {
        return mHeaderView;
    }

    @Override
    public View getLoadMoreFooterView() {
        return mFooterView;
    }

    @Override
    public void changeToPullDown() {
        mHeaderView.setText("下拉刷新");
    }

    @Override
    public void changeToRefreshing() {
        mHeaderView.setText("正在刷新...");
    }

    private static TextView textView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
        view.setPadding(0, pad, 0, pad);
        return view;
    }
}
