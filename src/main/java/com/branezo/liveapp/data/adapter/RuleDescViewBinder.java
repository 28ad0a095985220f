/*
 * Shows one RuleDesc as a single text item and renders its desc string as HTML, so the rule text
 * can carry formatting.
 */
package com.branezo.liveapp.data.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.RuleDesc;

import me.drakeet.multitype.ItemViewBinder;

public class RuleDescViewBinder extends ItemViewBinder<RuleDesc, RuleDescViewBinder.UIViewHolder> {
    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_rule_desc, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, RuleDesc ruleDesc) {
        initData(holder, ruleDesc);
    }

    private void initData(UIViewHolder holder, RuleDesc ruleDesc) {
        // Html.fromHtml turns the markup into a Spanned, so tags such as bold or line breaks show
        // as formatting rather than as raw text.
        holder.text.setText(Html.fromHtml(ruleDesc.getDesc()));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * The initializer runs after super(itemView), so itemView is available for the lookup.
         */
        TextView text = itemView.findViewById(R.id.text);
        UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
