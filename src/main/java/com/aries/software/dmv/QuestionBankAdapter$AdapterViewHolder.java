package com.aries.software.dmv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aries.software.ny_dmv_test.R;

/**
 * Holds one row's child views. It is built once per inflated row and kept as that row's tag.
 */
class QuestionBankAdapter$AdapterViewHolder {
    @Bind(R.id.tvQuestionTitle)
    TextView tvQuestionTitle;
    @Bind(R.id.tvAnswerA)
    TextView tvAnswerA;
    @Bind(R.id.tvAnswerB)
    TextView tvAnswerB;
    @Bind(R.id.tvAnswerC)
    TextView tvAnswerC;
    @Bind(R.id.tvAnswerD)
    TextView tvAnswerD;
    @Bind(R.id.ivTrafficSign)
    ImageView ivTrafficSign;

    QuestionBankAdapter$AdapterViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
