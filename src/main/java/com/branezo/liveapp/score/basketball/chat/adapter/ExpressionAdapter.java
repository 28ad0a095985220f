/*
 * Backs an expression picker in which each item is a mipmap resource name. The name is turned into
 * an image each time its view is shown. Tapping an image reports its list position to the listener
 * set through setOnContentListener.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.branezo.liveapp.R;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {
    private OnExpressionListener onExpressionListener;

    public ExpressionAdapter(Context context, int textViewResourceId,
                             List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            // A view is inflated only when the list passes no view to recycle; a recycled view is
            // reused and filled again below.
            convertView = View.inflate(getContext(), R.layout.layout_row_expression, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
        String filename = getItem(position);
        // getIdentifier returns 0 when the app package has no mipmap with that name.
        imageView.setImageResource(getContext().getResources().getIdentifier(filename, "mipmap", getContext().getPackageName()));
        // The click listener is replaced on every getView call, so a recycled view reports its
        // current position. Taps made before a listener is set do nothing.
        imageView.setOnClickListener(v -> {
            if (onExpressionListener != null) {
                onExpressionListener.onClick(position);
            }
        });

        return convertView;
    }

    public void setOnContentListener(OnExpressionListener onExpressionListener) {
        this.onExpressionListener = onExpressionListener;
    }

    public interface OnExpressionListener {
        void onClick(int position);
    }
}
