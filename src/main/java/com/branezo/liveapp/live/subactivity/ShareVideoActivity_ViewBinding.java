/*
 * Binds a ShareVideoActivity to its poster layout: the constructor fills the activity's poster,
 * league, time, team name, logo and QR-code fields from the given root view, and sends taps on the
 * share button to onClickShare. The share button has no field in the activity, so its view is kept
 * here only for unbind. Unbind nulls every field, removes that listener and throws if called a
 * second time.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ShareVideoActivity_ViewBinding implements Unbinder {
	private ShareVideoActivity target;

	private View viewShare;

	public ShareVideoActivity_ViewBinding(ShareVideoActivity target) {
		// Binds against the decor view, so it runs after the activity has set its content layout.
		this(target, target.getWindow().getDecorView());
	}

	public ShareVideoActivity_ViewBinding(final ShareVideoActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws, naming the field, if the id is absent or the view has another type.
		target.layoutSharePoster = Utils.findRequiredViewAsType(source, R.id.layout_share_poster, "field 'layoutSharePoster'", LinearLayout.class);
		target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
		target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
		target.ivLogoLeft = Utils.findRequiredViewAsType(source, R.id.iv_logo_left, "field 'ivLogoLeft'", ImageView.class);
		target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
		target.ivLogoRight = Utils.findRequiredViewAsType(source, R.id.iv_logo_right, "field 'ivLogoRight'", ImageView.class);
		target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tvNameRight'", TextView.class);
		target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
		// Found without a field, only to attach its click listener.
		view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClickShare'");
		viewShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickShare(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		ShareVideoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layoutSharePoster = null;
		target.tvLeagueName = null;
		target.tvMatchTime = null;
		target.ivLogoLeft = null;
		target.tvNameLeft = null;
		target.ivLogoRight = null;
		target.tvNameRight = null;
		target.ivQrCode = null;

		viewShare.setOnClickListener(null);
		viewShare = null;
	}
}
