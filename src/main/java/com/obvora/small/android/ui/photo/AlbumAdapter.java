/*
 * Binds an album list into a grid and wires three kinds of input: taps on a tile, taps on its
 * delete button, and drag-to-reorder through an ItemTouchHelper installed when the adapter is
 * attached. The adapter reorders albumList in place while dragging and tells the listener only
 * when the drag ends, so the caller can persist the final order. The edit flag gates both delete
 * buttons and dragging, and setEdit rebinds all tiles so the change shows at once.
 */
package com.obvora.small.android.ui.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.album.Album;
import com.obvora.small.android.util.glide.GlideUtils;

import java.util.Collections;
import java.util.List;

/**
 * Album grid. Index 0 is the add tile and index 1 the shop's public album; neither can be deleted
 * or moved. In edit mode the other albums show a delete button and are moved by a long press and
 * drag; the move is reported once, from the first to the last position, when the drag ends.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    public interface OnItemViewClickListener {
        void onItemClick(Album data, int position);

        void onDeleteClick(int position, Album data);

        void onMoveSuccess(int fromPosition, int toPosition);

        void addEvent(int position);
    }

    private Context context;
    /**
     * Held by reference and changed in place by drags, so the caller's list and getAlbumList
     * reflect the new order.
     */
    private List<Album> albumList;
    private boolean edit;
    private OnItemViewClickListener onItemViewClickListener;

    public AlbumAdapter(Context context) {
        this.context = context;
    }

    public void setAlbumList(List<Album> albumList) {
        this.albumList = albumList;
        notifyDataSetChanged();
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return edit;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // All four directions because tiles sit in a grid; swipe directions are 0, so no swipe
        // starts.
        int dirs = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(dirs, 0) {
            // from keeps the position where the current drag began and to the latest target; -1
            // means no drag is in progress.
            int from = -1;
            int to = -1;

            @Override
            public int getDragDirs(RecyclerView rv, RecyclerView.ViewHolder holder) {
                // Returning 0 blocks dragging for positions 0 and 1 and whenever edit mode is off.
                return edit && holder.getAdapterPosition() > 1 ? super.getDragDirs(rv, holder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                int at = holder.getAdapterPosition();
                int next = target.getAdapterPosition();
                // Refusing targets 0 and 1 keeps the add tile and public album in place even when
                // a dragged tile passes over them.
                if (next <= 1) return false;
                // Only the first step of a drag sets from, so a drag across several tiles still
                // reports where it started.
                if (from < 0) from = at;
                to = next;
                // Removing then inserting shifts the tiles between; e.g. at 2 and next 3 on [add,
                // public, A, B] gives [add, public, B, A].
                albumList.add(next, albumList.remove(at));
                // Keeps the RecyclerView's positions in line with the list, which the next onMove
                // step reads through getAdapterPosition.
                notifyItemMoved(at, next);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void clearView(RecyclerView rv, RecyclerView.ViewHolder holder) {
                super.clearView(rv, holder);
                // A drag that ends where it began (e.g. 2 to 4 and back to 2, so from == to) or
                // never moved (from still -1) reports nothing.
                if (from >= 0 && from != to && onItemViewClickListener != null) {
                    onItemViewClickListener.onMoveSuccess(from, to);
                }
                // Reset so the next drag starts fresh.
                from = -1;
                to = -1;
            }
        }).attachToRecyclerView(recyclerView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Album album = albumList.get(position);
        if (position == 0) {
            holder.cover.setImageResource(R.drawable.icon_add);
            holder.name.setText("新增相册");
            holder.count.setText("");
        } else {
            GlideUtils.loadImage(context, album.getCover(), holder.cover);
            holder.name.setText(album.getName());
            // A null count leaves the label blank; otherwise the number is shown followed by a
            // unit suffix.
            holder.count.setText(album.getCount() == null ? "" : album.getCount() + "张");
        }
        // Same rule as getDragDirs: only positions above 1, and only in edit mode.
        holder.delete.setVisibility(edit && position > 1 ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // Reads the position at tap time rather than using the bound one, since drags
                    // move holders without rebinding them.
                    onItemViewClickListener.onDeleteClick(holder.getAdapterPosition(), album);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener == null) return;
                int at = holder.getAdapterPosition();
                // Position 0 is the add tile, so it fires addEvent instead of onItemClick; in edit
                // mode the other tiles still report onItemClick.
                if (at == 0) {
                    onItemViewClickListener.addEvent(at);
                } else {
                    onItemViewClickListener.onItemClick(album, at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList == null ? 0 : albumList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView count;
        View delete;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_album_cover);
            name = itemView.findViewById(R.id.item_album_name);
            count = itemView.findViewById(R.id.item_album_count);
            delete = itemView.findViewById(R.id.item_album_delete);
        }
    }
}
