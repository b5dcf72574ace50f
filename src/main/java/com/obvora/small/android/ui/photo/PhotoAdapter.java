/*
 * Binds a photo list into a grid where a tap fires addEvent, toggles the photo's id in a selection
 * set, or opens the photo, chosen by the add-tile and edit flags. Selection is kept as photo ids
 * rather than positions and is read back as a comma-joined string by getSeletedIds.
 */
package com.obvora.small.android.ui.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.album.Photo;
import com.obvora.small.android.util.glide.GlideUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Photo grid of an album. With showAdd, index 0 is the add tile. In edit mode every photo shows a
 * check box and a tap checks or unchecks it; otherwise a tap opens the photo. A new list or a change
 * of mode clears the checks.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    public interface OnItemViewClickListener {
        void onItemClick(Photo photo, int position);

        void onCheckClick(int position, Photo photo);

        void onMoveSuccess(int fromPosition, int toPosition);

        void addEvent();
    }

    private Context context;
    private List<Photo> photos;
    private boolean edit;
    private boolean showAdd;
    /**
     * Insertion-ordered, so ids are joined in the order they were checked; e.g. checking ids 7
     * then 3 gives "7,3".
     */
    private Set<String> selectedIds = new LinkedHashSet<>();
    private OnItemViewClickListener onItemViewClickListener;

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * The ids of the checked photos joined by commas, "" with none checked.
     */
    public String getSeletedIds() {
        return TextUtils.join(",", selectedIds);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return edit;
    }

    public void setShowAdd(boolean showAdd) {
        // No refresh here; the flag applies at the next bind, such as the one setPhotos or setEdit
        // triggers.
        this.showAdd = showAdd;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Photo photo = photos.get(position);
        // Fixed per bind and captured by the click handler below, so a tile keeps its role until
        // it is rebound.
        final boolean addTile = showAdd && position == 0;
        if (addTile) {
            holder.image.setImageResource(R.drawable.icon_add);
        } else {
            GlideUtils.loadImage(context, photo.getPic(), holder.image);
        }
        holder.check.setVisibility(edit && !addTile ? View.VISIBLE : View.GONE);
        // Sets the check image even while the box is hidden, so the state is already right once
        // edit mode shows it.
        holder.check.setImageResource(selectedIds.contains(photo.getId()) ? R.drawable.ic_check_box_checked : R.drawable.ic_check_box_uncheck);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (addTile) {
                    if (onItemViewClickListener != null) onItemViewClickListener.addEvent();
                } else if (edit) {
                    // remove returns false when the id was not selected, and then it is added, so
                    // one call toggles.
                    if (!selectedIds.remove(photo.getId())) selectedIds.add(photo.getId());
                    // Redraws only this tile to swap its check image.
                    notifyItemChanged(at);
                    if (onItemViewClickListener != null) onItemViewClickListener.onCheckClick(at, photo);
                } else if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(photo, at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setPhotos is first called, and after setPhotos(null).
        return photos == null ? 0 : photos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_photo_img);
            check = itemView.findViewById(R.id.item_photo_check);
        }
    }
}
