// Stand-in for BannerViewPager's adapter (com.zhpan.bannerview.BaseBannerAdapter): inflates getLayoutId(viewType)
// for each page and hands bindData the item at the real (unlooped) position. When the pager loops, the adapter
// reports a very large count and wraps positions around the list.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    static final int LOOP_COUNT = Integer.MAX_VALUE;

    final List<T> mList = new ArrayList<>();
    boolean isCanLoop;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    protected int getViewType(int position) {
        return 0;
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list) {
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mList.clear();
        mList.addAll(copy);
    }

    public int getListSize() {
        return mList.size();
    }

    boolean loops() {
        return isCanLoop && mList.size() > 1;
    }

    int realPosition(int position) {
        int size = mList.size();
        return size == 0 ? 0 : position % size;
    }

    @Override
    public int getItemCount() {
        return loops() ? LOOP_COUNT : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(realPosition(position));
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 requires pages that fill it
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        int real = realPosition(position);
        bindData(holder, mList.get(real), real, mList.size());
    }
}
