/*
 * Adapter for a list of three chart rows. Each row shows a title taken by position from a string
 * array resource and a bar chart rebuilt at every bind from the same fixed labels and first value
 * series, so every row shows the same bars. A listener set before binding receives the clicked
 * row's position, with null as the item.
 */
package com.obvora.small.android.ui.revenue;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.chart.animation.Animation;
import com.db.chart.model.BarSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.view.BarChartView;
import com.obvora.small.android.R;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;

public class RevenueChartAdapter extends RecyclerView.Adapter<RevenueChartAdapter.ViewHolder> {
    private Context context;
    /**
     * Six labels, one per value in mValues[0]; BarSet pairs a label with the value at the same
     * index.
     */
    private final String[] mLabels = {"A", "B", "C", "D", "E", "F"};
    /**
     * Only the first row of values is drawn; its largest value, 10.0, falls on label F.
     */
    private final float[][] mValues = {{6.5f, 8.5f, 2.5f, 7.5f, 3.5f, 10.0f}, {7.5f, 3.5f, 5.5f, 4.0f}};
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public RevenueChartAdapter(Context context) {
        this.context = context;
        // Titles are read by position, so the three rows use entries 0, 1 and 2.
        names = context.getResources().getStringArray(R.array.fragment_mine_array);
    }

    String[] names;

    @Override
    public RevenueChartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_revenue_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(RevenueChartAdapter.ViewHolder holder, final int position) {
        //设置数据
        holder.nameView.setText(names[position]);
        // The chart is rebuilt on every bind, since a recycled holder still carries the chart set
        // up for an earlier row.
        initChart(holder.barChartView);
        //设置点击事件
        if (null != onRecyclerItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onItemClick(null, position);

                }
            });
        }
    }

    private void initChart(BarChartView barChartView) {
        BarSet barSet = new BarSet(mLabels, mValues[0]);
        barSet.setColor(Color.parseColor("#FF9F00"));

        // reset clears data from an earlier bind before addData, so a recycled chart does not end
        // up holding a second set.
        barChartView.reset();
        barChartView.addData(barSet);

        // X labels are drawn inside the chart and Y labels are hidden; the index array gives the
        // order the six bars animate in, so B (index 1) comes first and E (index 4) comes last.
        barChartView.setXLabels(AxisRenderer.LabelPosition.INSIDE)
                .setYLabels(AxisRenderer.LabelPosition.NONE)
                .show(new Animation().inSequence(0.5f, new int[]{1, 0, 2, 3, 5, 4}));
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three rather than taken from names.
        return 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_revenue_chart)
        BarChartView barChartView;
        @BindView(R.id.item_revenue_chart_name)
        TextView nameView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
