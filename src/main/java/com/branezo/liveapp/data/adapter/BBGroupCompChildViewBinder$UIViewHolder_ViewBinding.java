/*
 * Fills the view fields of a BBGroupCompChildViewBinder.UIViewHolder from its row view, and clears
 * them again on unbind. The constructor looks up each id inside source and stores the result on
 * target. unbind nulls the same fields so the holder stops referencing the views. The order is one
 * construction, then at most one unbind.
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

public class BBGroupCompChildViewBinder$UIViewHolder_ViewBinding implements Unbinder
{
	private BBGroupCompChildViewBinder.UIViewHolder target;

	@UiThread
	public BBGroupCompChildViewBinder$UIViewHolder_ViewBinding(BBGroupCompChildViewBinder.UIViewHolder target,
															   View source)
	{
		this.target = target;

		// findRequiredView throws IllegalStateException naming the field when the id is missing. A
		// layout lacking one of these ids therefore fails at bind time instead of with a later
		// NullPointerException.
		target.underLineTop = Utils.findRequiredView(source, R.id.underLine_top, "field 'underLineTop'");
		// findRequiredViewAsType also checks that the found view is of the given class. A mismatch
		// is reported with the field name.
		target.groupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", TextView.class);
		target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
		target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
		target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
		target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
		target.winOrLose = Utils.findRequiredViewAsType(source, R.id.winOrLose, "field 'winOrLose'", TextView.class);
		target.getScore = Utils.findRequiredViewAsType(source, R.id.getScore, "field 'getScore'", TextView.class);
		target.loseScore = Utils.findRequiredViewAsType(source, R.id.loseScore, "field 'loseScore'", TextView.class);
		target.marginPoints = Utils.findRequiredViewAsType(source, R.id.marginPoints, "field 'marginPoints'", TextView.class);
		target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
		target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", LinearLayout.class);
		target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// this.target is copied to a local and cleared before the fields are nulled. A second
		// unbind therefore finds null and throws instead of running twice.
		BBGroupCompChildViewBinder.UIViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Each field assigned in the constructor is nulled here. A field added to the holder must
		// be added to both lists.
		target.underLineTop = null;
		target.groupName = null;
		target.layoutTitle = null;
		target.ranking = null;
		target.icon = null;
		target.teamName = null;
		target.round = null;
		target.winOrLose = null;
		target.getScore = null;
		target.loseScore = null;
		target.marginPoints = null;
		target.points = null;
		target.layoutDetail = null;
		target.underLine = null;
	}
}
