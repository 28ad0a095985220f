/*
 * Bottom-anchored gift picker panel. It reads the cached gift list, splits it into ViewPager pages
 * of column × row grid cells, and lets the user select one gift and send it. XML styling
 * attributes are read once in initView, before the popup layout is inflated and its views are
 * bound. An item click updates selectedGift, the binder's selected id, every live page and the
 * send button's selected state. The send click checks that state, then the user's gold, then calls
 * OnSendListener. setVisibility doubles as the show and dismiss callback, and tapping the area
 * outside the panel hides it.
 */
package com.branezo.liveapp.widget.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.live.entity.GiftBean;
import com.branezo.liveapp.live.viewbinder.GiftViewBinder;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CircleDotNavigator;
import com.branezo.liveapp.widget.GridItemDecoration;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 礼物选择弹窗
 * */
public class GiftInputLayout extends RelativeLayout {
    @BindView(R.id.tv_coin)
    TextView tvCoin;          //用户拥有的金币
    @BindView(R.id.tv_send)
    TextView tvSend;          //礼物发送按钮
    @BindView(R.id.vpGift)
    ViewPager vpGift;         //礼物pager
    @BindView(R.id.indicators)
    MagicIndicator indicators;      //礼物滑动指示器
    @BindView(R.id.root_gift_popup)
    ConstraintLayout rootView;                //弹窗view--用于设置背景Drawable
    @BindView(R.id.cut_line_top)
    View topLine;                       //顶部分割线
    @BindView(R.id.cut_line)
    View line;                          //分割线


    private Context mContext;
    /**
     * Balance shown in tvCoin, set by setCoin and reduced by deductCoin; the send check compares
     * against the logged-in user's gold, not this field.
     */
    private int gold;           //用户拥有的金币
    /**
     * Computed in initGiftPager as the ceiling of gift count over column × row, and returned by
     * the pager adapter's getCount.
     */
    private int pageCount = 1;      //礼物pager页数
    private int row = 1;            //礼物ViewPager每页的行数--可设置
    private int column = 4;         //礼物ViewPager列数--可设置
    private List<GiftBean> giftBeans;       //从sp里获取的礼物数据
    /**
     * Null until a gift is tapped and again after it is deselected; tvSend's selected state
     * follows whether it is non-null.
     */
    private GiftBean selectedGift;          //当前选中的礼物
    private int bgResId;                      //礼物item的背景Drawable
    private GiftViewBinder giftViewBinder;
    private GiftPagerAdapter giftPagerAdapter;
    private int giftNameColor;      //礼物名称颜色
    private int paddingStart, paddingEnd;       //弹窗左右padding


    public GiftInputLayout(Context context) {
        super(context);
        mContext = context;
        initView(context, null, 0);
    }

    public GiftInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, 0);
    }

    public GiftInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defaults are a white background, 4 columns and 1 row.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GiftInputLayout);
        // When gift_bg_drawable is set it takes precedence over gift_bg_color.
        Drawable drawable = typedArray.getDrawable(R.styleable.GiftInputLayout_gift_bg_drawable);
        int color = typedArray.getColor(R.styleable.GiftInputLayout_gift_bg_color, Color.parseColor("#FFFFFF"));
        int lineColor = typedArray.getColor(R.styleable.GiftInputLayout_gift_line_color, Color.parseColor("#EBEBEB"));
        giftNameColor = typedArray.getColor(R.styleable.GiftInputLayout_gift_name_color, ResourceUtils.getColorById(R.color.common_black_text));
        bgResId = typedArray.getResourceId(R.styleable.GiftInputLayout_gift_item_bg, R.drawable.shape_bg_item_gift_input);
        column = typedArray.getInteger(R.styleable.GiftInputLayout_gift_column, 4);
        row = typedArray.getInteger(R.styleable.GiftInputLayout_gift_row, 1);
        paddingStart = typedArray.getDimensionPixelOffset(R.styleable.GiftInputLayout_gift_padding_start, 0);
        paddingEnd = typedArray.getDimensionPixelOffset(R.styleable.GiftInputLayout_gift_padding_end, 0);
        typedArray.recycle();

        // Inflated without a parent and added with bottom-aligned params, so the panel sits at the
        // bottom and the rest of this layout is the tappable blank area.
        View inflate = inflate(mContext, R.layout.popup_window_gift, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(inflate, lp);
        // Binding has to come after addView, because the bound views are found inside the inflated
        // layout through this view.
        ButterKnife.bind(this);

        // A clickable panel consumes its own taps, so they never reach this layout's hide-on-click
        // listener.
        rootView.setClickable(true);
        if (drawable != null) {
            rootView.setBackground(drawable);
        } else {
            rootView.setBackgroundColor(color);
        }

        rootView.setPadding(paddingStart, 0, paddingEnd, 0);

        //点击空白处隐藏窗体
        setOnClickListener(v -> setVisibility(GONE));

        //点击发送
        tvSend.setOnClickListener(view -> {
            if (!tvSend.isSelected()) {      //判断当前是否选中了礼物
                ToastUtils.showCenter(R.string.select_gift_to_send);
                return;
            }

            // Compares against the gold of the cached login user. selectedGift is non-null here
            // because tvSend is only selected while a gift is selected.
            if (LoginService.getUser().getData().getGold() < selectedGift.getGold()) {
                ToastUtils.showCenter(R.string.coin_is_not_enough);
                return;
            }
            if (onSendListener != null) {
                onSendListener.onSendGift(selectedGift);
            }
        });

        //从sp里取礼物数据
        giftBeans = SharedPreferencesUtil.getInstance(MyApp.getContext()).getGift();
        // With no cached gifts the pager is never built and the panel hides itself; no listener
        // exists yet during construction, so no onDismiss fires.
        if (!Utils.isEmpty(giftBeans)) {
            initGiftPager();
        } else {
            setVisibility(GONE);
        }

        line.setBackgroundColor(lineColor);
        topLine.setBackgroundColor(lineColor);
    }

    @SuppressLint("ResourceAsColor")
    private void initGiftPager() {
        //设置礼物ViewPager页数--根据行列、礼物数量计算
        pageCount = giftBeans.size() / (column * row);
        pageCount = (giftBeans.size() % (column * row) == 0) ? pageCount : pageCount + 1;

        //初始化礼物vp的适配器和礼物数据
        giftViewBinder = new GiftViewBinder(bgResId, giftNameColor);
        // The listener field is initialized when it is declared, which runs before the constructor
        // calls initView, so it is already non-null here.
        giftViewBinder.setOnGiftClickListener(onGiftClickListener);
        //初始化礼物选择器--根据pageCount生成
        CircleDotNavigator navigator = new CircleDotNavigator(mContext);
        navigator.setTotalCount(pageCount);
        navigator.setRadius(ResourceUtils.dp2px(2.5f));
        navigator.setCircleColor(ResourceUtils.getColorById(R.color.colorPrimary));
        navigator.setUnSelectedColor(Color.parseColor("#ECECEC"));

        navigator.setCircleClickListener(position -> vpGift.setCurrentItem(position));

        indicators.setNavigator(navigator);
        giftPagerAdapter = new GiftPagerAdapter();
        vpGift.setAdapter(giftPagerAdapter);
        //礼物选择器与礼物ViewPager绑定
        ViewPagerHelper.bind(indicators, vpGift);
    }

    /**
     * Subtracts a spent amount from the balance stored by setCoin and redraws tvCoin.
     */
    public void deductCoin(int gold) {
        this.gold -= gold;
        tvCoin.setText(String.valueOf(this.gold));
    }

    /**
     * 获取特定页的礼物数据
     *
     * @param position 礼物ViewPager的页索引
     * @return 礼物列表
     */
    private List<GiftBean> getGiftListByPosition(int position) {
        // Returns the half-open slice [start, end), where end works out to (position + 1) × column
        // × row, capped at the list size. For example, with 4 columns, 1 row, 10 gifts and
        // position 2, start is 8 and end is 3 + 3 × 3 = 12, capped to 10, giving the last two
        // gifts. subList returns a view backed by giftBeans.
        int start = position * column * row;
        int end = (position + 1) + (column * row - 1) * (position + 1);
        end = Math.min(end, giftBeans.size());
        return giftBeans.subList(start, end);
    }

    /**
     * 设置GiftInputLayout可见性时回调onDismiss（View.GONE）或onShow（其他）
     *
     * @param visibility 可见性
     */
    @Override
    public void setVisibility(int visibility) {
        // The super call runs first. Any value other than GONE, including INVISIBLE, is reported
        // as onShow.
        super.setVisibility(visibility);
        if (onSendListener == null) {
            return;
        }
        if (visibility == View.GONE) {
            onSendListener.onDismiss();
        } else {
            onSendListener.onShow();
        }
    }

    //初始化礼物item时的点击事件
    private GiftViewBinder.OnGiftClickListener onGiftClickListener = (item, selected) -> {
        // Selecting records the item in the shared binder and rebinds every live page, so each
        // visible cell can redraw its selected state. Deselecting only clears selectedGift.
        if (selected) {
            selectedGift = item;
            //记录当前选中的礼物
            if (giftViewBinder != null) {
                giftViewBinder.setSelectedGiftId(item.getId());
            }
            if (giftPagerAdapter != null) {
                giftPagerAdapter.refreshSelectedState();
            }
        } else {
            selectedGift = null;
        }
        //如果已选中则显示发送按钮可点击
        tvSend.setSelected(selectedGift != null);
    };

    /**
     * 礼物ViewPager的adapter
     */
    class GiftPagerAdapter extends PagerAdapter {
        /**
         * Adapters of the pages that currently exist, keyed by page index. instantiateItem adds
         * entries and destroyItem removes them, so refreshSelectedState reaches only live pages.
         */
        HashMap<Integer, MultiTypeAdapter> adapterHashMap = new HashMap<>();

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new RecyclerView grid with column spans, and all pages share the
            // single giftViewBinder, so they agree on the selected gift id.
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, column));
            recyclerView.setPadding(0, ResourceUtils.dp2px(16), 0, ResourceUtils.dp2px(16));
            recyclerView.addItemDecoration(new GridItemDecoration.Builder(mContext)
                    .margin(0, 0)
                    .color(R.color.transparent)
                    .horSize(ResourceUtils.dp2px(8))
                    .verSize(ResourceUtils.dp2px(13))
                    .build());
            recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            Items items = new Items();
            items.addAll(getGiftListByPosition(position));
            adapter.register(GiftBean.class, giftViewBinder);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
            container.addView(recyclerView);
            adapterHashMap.put(position, adapter);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            container.removeView((View) object);
            adapterHashMap.remove(position);
        }

        /**
         * Sends a payload with the change notice, so the binder can update only the selection
         * state instead of fully rebinding each item.
         */
        void refreshSelectedState() {
            for (MultiTypeAdapter adapter : adapterHashMap.values()) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "refresh_select_state");
            }
        }
    }

    /**
     * Null until setOnSendListener is called; each call site checks it for null first.
     */
    OnSendListener onSendListener;

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * tvCoin is null after the ViewBinding's unbind, but the value is still stored for deductCoin.
     */
    public void setCoin(int gold) {
        this.gold = gold;
        if (tvCoin != null) {
            tvCoin.setText(String.valueOf(gold));
        }
    }

    /**
     * onSendGift fires after the selection and gold checks pass; setVisibility fires onShow and
     * onDismiss.
     */
    public interface OnSendListener {
        void onSendGift(GiftBean giftBean);

        void onDoTask();

        void onShow();

        void onDismiss();
    }
}
