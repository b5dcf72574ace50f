/*
 * Drag-to-reorder rules for an image grid used with ItemTouchHelper. onMove swaps the dragged item
 * in the images list and, when it is a separate list of the same size, in originImages too, then
 * tells the adapter; the last position stays fixed. Drag start and end are reported to an optional
 * DragListener.
 */
package com.obvora.small.android.controller.activity.photo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * 图片宫格长按拖动排序；最后一项（添加占位图）不参与交换。两个列表同步交换
 */
public class MyCallBack extends ItemTouchHelper.Callback {
    private final PostArticleImgAdapter adapter;
    private final List<String> images;
    private final List<String> originImages;
    private DragListener dragListener;

    public interface DragListener {
        void dragState(boolean start);

        void deleteState(boolean delete);

        void clearView();
    }

    public MyCallBack(PostArticleImgAdapter adapter, List<String> images, List<String> originImages) {
        this.adapter = adapter;
        this.images = images;
        this.originImages = originImages;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // All four drag directions suit a grid; swipe flags are 0, so items are never swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Rejects unbound holders (negative positions) and any move to or from the last slot; e.g.
        // with 4 entries, 0 to 2 swaps, while 1 to 3 returns false.
        if (from < 0 || to < 0 || to == images.size() - 1 || from == images.size() - 1) {
            return false;
        }
        Collections.swap(images, from, to);
        // Skipped when both fields are the same list, since swapping it twice would undo the move,
        // or when the sizes differ.
        if (originImages != images && originImages.size() == images.size()) {
            Collections.swap(originImages, from, to);
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, a drag starts only when ItemTouchHelper.startDrag is
        // called for a holder.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (dragListener != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragListener.dragState(true);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragListener != null) {
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }
}
