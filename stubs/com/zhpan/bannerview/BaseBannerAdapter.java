// Stand-in for com.zhpan.bannerview.BaseBannerAdapter (not served): the base of a banner's page adapter.
// A subclass names the page layout and binds one list element into it; with more than one element the
// adapter offers an endless range of positions that wrap around the list.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    static final int MAX_VALUE = 500;
    protected List<T> mList = new ArrayList<>();

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int realPosition = position % mList.size();
        bindData(holder, mList.get(realPosition), realPosition, mList.size());
    }

    @Override
    public int getItemCount() {
        // The library also checks its can-loop option here; this stub offers the endless range
        // whenever the list has two or more elements.
        return mList.size() > 1 ? MAX_VALUE : mList.size();
    }

    void setData(List<? extends T> list) {
        mList.clear();
        mList.addAll(list);
    }

    int getListSize() {
        return mList.size();
    }
}
