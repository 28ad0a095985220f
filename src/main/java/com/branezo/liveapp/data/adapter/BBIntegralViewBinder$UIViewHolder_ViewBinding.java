/*
 * Fills the view fields of a BBIntegralViewBinder.UIViewHolder from its row view, and clears them
 * again on unbind. The constructor looks up each id inside source and assigns it to target. unbind
 * nulls the same fields. The order is one construction, then at most one unbind.
 */
package com.branezo.liveapp.data.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBIntegralViewBinder$UIViewHolder_ViewBinding implements Unbinder
{
	private BBIntegralViewBinder.UIViewHolder target;

	@UiThread
	public BBIntegralViewBinder$UIViewHolder_ViewBinding(BBIntegralViewBinder.UIViewHolder target,
														 View source)
	{
		this.target = target;

		// findRequiredViewAsType throws IllegalStateException naming the field when the id is
		// missing or the view has a different class.
		target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
		target.titleType = Utils.findRequiredViewAsType(source, R.id.titleType, "field 'titleType'", TextView.class);
		target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
		target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
		target.winOrLose = Utils.findRequiredViewAsType(source, R.id.winOrLose, "field 'winOrLose'", TextView.class);
		target.winRate = Utils.findRequiredViewAsType(source, R.id.winRate, "field 'winRate'", TextView.class);
		target.winDifference = Utils.findRequiredViewAsType(source, R.id.winDifference, "field 'winDifference'", TextView.class);
		target.winOrLoseNumbers = Utils.findRequiredViewAsType(source, R.id.winOrLoseNumbers, "field 'winOrLoseNumbers'", TextView.class);
		target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", LinearLayout.class);
		// underLine is looked up as a plain View, so no type check applies to it.
		target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
		target.titleSc = Utils.findRequiredViewAsType(source, R.id.title_sc, "field 'titleSc'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// target is cleared before the fields are nulled, so calling unbind a second time throws
		// rather than repeating.
		BBIntegralViewBinder.UIViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// This list must match the constructor's assignments field for field.
		target.layoutTitle = null;
		target.titleType = null;
		target.ranking = null;
		target.icon = null;
		target.teamName = null;
		target.winOrLose = null;
		target.winRate = null;
		target.winDifference = null;
		target.winOrLoseNumbers = null;
		target.layoutDetail = null;
		target.underLine = null;
		target.titleSc = null;
	}
}
