package com.branezo.liveapp.imformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.StubBackend;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.VideoChannel;
import com.branezo.liveapp.imformation.fragment.CommentBottomSheetFragment;
import com.branezo.liveapp.imformation.fragment.ShortVideoChildFragment;
import com.branezo.liveapp.imformation.main.ShortVideoFragment;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.youqiu.statelayout.StateLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    private static final String VIDEOS = "{\"code\":200,\"data\":{\"total\":2,\"records\":["
            + "{\"id\":5,\"title\":\"v5\",\"userId\":9,\"starsNum\":1,\"commentNum\":3},"
            + "{\"id\":6,\"title\":\"v6\",\"userId\":9,\"starsNum\":0}]}}";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.reset();
        com.branezo.liveapp.imformation.FragmentHost.resetClicks();
        LoginService.deleteAutoLogin();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void shortVideoTabOpensOnTheHotChannel() throws Exception {
        StubBackend.serve("/inform/short-movie/list", VIDEOS);
        ShortVideoFragment f = FragmentHost.show(ShortVideoFragment.getInstance());
        ViewPager pager = f.getView().findViewById(R.id.viewPager);
        assertEquals(7, pager.getAdapter().getCount());
        StubBackend.await(() -> server.lastRequest("/inform/short-movie/list") != null);
        assertEquals("1", server.lastRequest("/inform/short-movie/list").queryParameter("hot"));
        Fragment hot = f.getChildFragmentManager().getFragments().stream()
                .filter(x -> x instanceof ShortVideoChildFragment && x.isResumed()).findFirst().get();
        RecyclerView list = hot.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void channelListLikesAVideoAndOpensThePlayer() throws Exception {
        StubBackend.serve("/inform/short-movie/list", VIDEOS);
        StubBackend.serve("/inform/short-movie-stars/5", "{\"code\":200,\"data\":{\"count\":2,\"hasStars\":1}}");
        LoginService.saveLoginStatus("13800000000", "token");
        ShortVideoChildFragment f = FragmentHost.show(ShortVideoChildFragment.newInstance(new VideoChannel(1, "足球")));
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", server.lastRequest("/inform/short-movie/list").queryParameter("type"));
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_count).performClick();
        StubBackend.await(() -> server.lastRequest("/inform/short-movie-stars/5") != null);
        assertEquals("POST", server.lastRequest("/inform/short-movie-stars/5").method);

        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(ShortVideoPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("extra_position", -1));
    }

    @Test
    public void emptyChannelShowsTheEmptyState() throws Exception {
        StubBackend.serve("/inform/short-movie/list", "{\"code\":200,\"data\":{\"total\":0,\"records\":[]}}");
        ShortVideoChildFragment f = FragmentHost.show(ShortVideoChildFragment.newInstance(new VideoChannel(2, "篮球")));
        StateLayout state = f.getView().findViewById(R.id.state_layout_recycler_view);
        StubBackend.await(() -> state.getCurrentState() == StateLayout.STATE_EMPTY);
    }

    @Test
    public void commentSheetShowsTheVideosCommentsAndSendsANewOne() throws Exception {
        StubBackend.serve("/inform/short-movie-comment/list/movieId", "{\"code\":200,\"data\":{\"comments\":["
                + "{\"id\":1,\"content\":\"c\",\"userName\":\"u\"}]}}");
        StubBackend.serve("/inform/short-movie-comment", "{\"code\":200,\"data\":{\"id\":2,\"content\":\"new\",\"userName\":\"me\"}}");
        LoginService.saveLoginStatus("13800000000", "token");
        androidx.appcompat.app.AppCompatActivity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // as the player opens it for its current video
        CommentBottomSheetFragment.getInstance(6, 3).showNow(a.getSupportFragmentManager(), "comment");
        CommentBottomSheetFragment sheet = (CommentBottomSheetFragment) a.getSupportFragmentManager().findFragmentByTag("comment");
        RecyclerView comments = sheet.getDialog().findViewById(R.id.recycler_comment);
        StubBackend.await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("6", server.lastRequest("/inform/short-movie-comment/list/movieId").queryParameter("movieId"));

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        sheet.getDialog().findViewById(R.id.input_layout).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_input_comment_dialog)).setText("new");
        input.findViewById(R.id.tv_send).performClick();
        StubBackend.await(() -> comments.getAdapter().getItemCount() == 2);
        StubServer.Recorded sent = server.lastRequest("/inform/short-movie-comment");
        assertTrue(String.valueOf(sent.body) + sent.fields,
                String.valueOf(sent.body).contains("\"shortMovieId\":6") || "6".equals(sent.fields.get("shortMovieId")));
    }
}
