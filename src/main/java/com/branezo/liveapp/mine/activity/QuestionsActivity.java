/*
 * Shows a fixed list of frequently asked questions that cannot be refreshed, built from two string
 * arrays, one of titles and one of answers, paired by index. initView turns each pair into a
 * Question item and registers a binder that inflates one row per item and sets its two texts. It
 * then hands the list to the inherited adapter.
 */
package com.branezo.liveapp.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @描述 常见问题
 */
public class QuestionsActivity extends BaseRecyclerViewActivity {

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Refresh and load-more are turned off and pure scroll mode is on, so the fixed list only
        // scrolls and never reloads; this is why refresh and loadMore have nothing to do.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnablePureScrollMode(true);
        tvTitle.setText(R.string.title_question);
        // The binder must be registered before any Question items reach the adapter.
        mAdapter.register(Question.class, new QuestionItemViewBinder());
        String[] question_title = ResourceUtils.getStringArray(R.array.question_title);
        String[] question_content = ResourceUtils.getStringArray(R.array.question_content);
        // Pairs only as many entries as the shorter array holds. For example, 5 titles and 4
        // answers give 4 items; the extra title is dropped and no index goes out of range.
        final int min = Math.min(question_title.length, question_content.length);
        List<Question> questionList = new ArrayList<>();
        for (int i = 0; i < min; i++) {
            questionList.add(new Question(question_title[i], question_content[i]));
        }
        mItems.addAll(questionList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    /**
     * A title and answer pair that the binder reads directly through its private fields.
     */
    private static class Question {
        private String title;
        private String content;

        public Question(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    private static class QuestionItemViewBinder extends ItemViewBinder<Question, QuestionItemViewBinder.Holder> {

        @Override
        protected Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater
                , @NonNull ViewGroup viewGroup) {
            return new Holder(layoutInflater.inflate(R.layout.item_question, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull Question question) {
            holder.tvTitle.setText(question.title);
            holder.tvContent.setText(question.content);
        }

        class Holder extends RecyclerView.ViewHolder {

            TextView tvTitle;
            TextView tvContent;


            public Holder(@NonNull View itemView) {
                super(itemView);
                // These ids must exist in item_question; otherwise findViewById returns null and
                // setText fails during binding.
                tvTitle = itemView.findViewById(R.id.tv_title_question);
                tvContent = itemView.findViewById(R.id.tv_content_question);
            }
        }
    }
}
