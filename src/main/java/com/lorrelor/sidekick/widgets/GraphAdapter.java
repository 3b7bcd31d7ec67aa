package com.lorrelor.sidekick.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;

/**
 * Adapter of a GraphView: one GraphItem per column. Each column holds one point per line (for
 * example one line for steps, two for stairs up and down). Every column is bound with the same
 * value range, so the line segments of neighbouring columns meet.
 */
public class GraphAdapter extends RecyclerView.Adapter<GraphAdapter.GraphViewHolder> {

    /**
     * One point of one line in one column. legend is shown below the column, text above the last
     * column's point and popupText when the column is tapped.
     */
    public static class GraphPoint {
        public final CharSequence legend;
        public final float value;
        public final CharSequence text;
        public final CharSequence popupText;
        public final int color;

        /* Set by the adapter from the neighbouring columns */
        public float prevValue;
        public float nextValue;
        public boolean first;
        public boolean last;

        public GraphPoint(String legend, float value, CharSequence text, CharSequence popupText, int color) {
            this.legend = legend;
            this.value = value;
            this.text = text;
            this.popupText = popupText;
            this.color = color;
            this.prevValue = value;
            this.nextValue = value;
        }
    }

    static class GraphViewHolder extends RecyclerView.ViewHolder {
        final GraphItem graphItem;

        GraphViewHolder(GraphItem graphItem) {
            super(graphItem);
            this.graphItem = graphItem;
        }
    }

    private final ArrayList<ArrayList<GraphPoint>> columns;
    private float maxValue;
    private float minValue;

    /**
     * The points already carry the mission's colours and labels, so the mission itself is not
     * needed to draw.
     */
    public GraphAdapter(Mission mission, ArrayList<ArrayList<GraphPoint>> columns) {
        this.columns = columns;

        /* Link every point with the same line's points in the columns beside it */
        boolean any = false;
        for (int i = 0; i < columns.size(); i++) {
            ArrayList<GraphPoint> column = columns.get(i);
            for (int j = 0; j < column.size(); j++) {
                GraphPoint point = column.get(j);
                point.first = i == 0;
                point.last = i == columns.size() - 1;
                if (i > 0 && columns.get(i - 1).size() > j) {
                    point.prevValue = columns.get(i - 1).get(j).value;
                }
                if (i < columns.size() - 1 && columns.get(i + 1).size() > j) {
                    point.nextValue = columns.get(i + 1).get(j).value;
                }
                if (!any || point.value > maxValue) maxValue = point.value;
                if (!any || point.value < minValue) minValue = point.value;
                any = true;
            }
        }
    }

    @Override
    public GraphViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GraphItem item = new GraphItem(parent.getContext());
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new GraphViewHolder(item);
    }

    @Override
    public void onBindViewHolder(GraphViewHolder holder, int position) {
        holder.graphItem.bindPoints(columns.get(position), maxValue, minValue);
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }
}
