/*
 * Backs a grid of picked images whose last entry, when present, is an add placeholder (isAdd()
 * true), with at most three entries in all. addItem() puts real images ahead of the placeholder
 * and drops the last entry once a fourth arrives. removeByPosition() deletes an entry and restores
 * the placeholder if it had been dropped. getList() and getImageUrl() read back only the real
 * images. Taps become Handler messages carrying the position as a string: what 1 for the
 * placeholder and what 0 for a real image's delete icon. Only removeByPosition() notifies the
 * RecyclerView.
 */
package com.prirotia.client.ui.map.adapter;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ItemImageBinding;
import com.prirotia.client.entity.ImageModel;
import com.prirotia.client.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.InnerViewHolder> implements View.OnLongClickListener, View.OnClickListener {
    private List<ImageModel> array = new ArrayList<>();
    private Handler handler;

    /**
     * Example: [a, b, +] plus c becomes [a, b, +, c], then the swap gives [a, b, c, +], then the
     * cap gives [a, b, c]. Adding a real image to an empty list makes the swap index -1, so the
     * placeholder has to be added first.
     */
    public void addItem(ImageModel imageModel) {
        array.add(imageModel);
        if (!imageModel.isAdd()) {
            Collections.swap(array, array.size() - 1, array.size() - 2);
        }
        if (array.size() == 4) {
            array.remove(array.size() - 1);
        }
        LogUtils.i("size=" + array.size());
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Joins the URIs of the real images, which come before the placeholder, with commas. Example:
     * [a, b, +] gives "a,b" and [a, b, c] gives "a,b,c". A list with no real image gives null.
     */
    public String getImageUrl() {
        int count = getList().size();
        if (count == 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            stringBuffer.append(array.get(i).getUri());
            LogUtils.i("url=" + array.get(i).getUri());
            if (i < count - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Example: [a, b, c] minus position 1 gives [a, c, +]; [a, b, +] minus position 0 gives [b,
     * +].
     */
    public void removeByPosition(int position) {
        boolean isExist = false;
        // Each pass overwrites isExist, so it ends as the last entry's isAdd(). Since addItem()
        // keeps the placeholder last, this tells whether the placeholder is present.
        for (int i = 0; i < array.size(); i++) {
            isExist = array.get(i).isAdd();
        }
        array.remove(position);
        if (!isExist) {
            ImageModel model = new ImageModel(true, Uri.parse("res:///2130903045"), null);
            array.add(model);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.item_image, parent, false);
        return new InnerViewHolder(binding);
    }

    /**
     * Builds a new list on each call, so changing the result leaves the adapter unchanged.
     */
    public List<ImageModel> getList() {
        List<ImageModel> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            if (!array.get(i).isAdd()) {
                list.add(array.get(i));
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull InnerViewHolder holder, int position) {
        holder.binding.ivImage.setImageURI(array.get(position).getUri());
        // Positions are stored as strings and parsed back in onClick().
        holder.binding.ivImage.setTag(String.valueOf(position));
        holder.binding.ivDelete.setTag(String.valueOf(position));
        // The placeholder has nothing to delete, so its delete icon is hidden.
        if (array.get(position).isAdd()) {
            holder.binding.ivDelete.setVisibility(View.GONE);
        } else {
            holder.binding.ivDelete.setVisibility(View.VISIBLE);
        }
        holder.binding.setEvent(this);
    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    @Override
    public boolean onLongClick(View view) {
        LogUtils.i("onLongClick:position=");
        view.getId();

        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                int position = Integer.parseInt(view.getTag().toString());
                // Only the placeholder sends a message; tapping a real image does nothing here.
                if (array.get(position).isAdd()) {
                    handler.sendMessage(handler.obtainMessage(1, view.getTag()));
                }
                break;
            case R.id.iv_delete:
                int pos = Integer.parseInt(view.getTag().toString());
                LogUtils.i("onLongClick:position=" + pos + " isAdd=" + array.get(pos).isAdd());
                // The placeholder's delete icon is hidden, and this check also ignores it if it
                // were tapped.
                if (!array.get(pos).isAdd()) {
                    handler.sendMessage(handler.obtainMessage(0, view.getTag()));
                }
                break;
        }
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        ItemImageBinding binding;

        public InnerViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
