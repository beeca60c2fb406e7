/*
 * Supplies the rows of a question bank list from a Vector of QuizItem records filled through
 * addItem. For each row, getView reuses or inflates a question_bank_item view and keeps its
 * children in an AdapterViewHolder stored as the view's tag. It then fills them with the question
 * and answer text decoded by Decoder. Answers C and D and the traffic sign image are hidden when
 * their text is empty. The correct answer is shown in bold while the others use the normal style.
 */
package com.aries.software.dmv;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aries.software.dmv.common.MyDebug;
import com.aries.software.dmv.database.Decoder;
import com.aries.software.dmv.database.QuizItem;
import com.aries.software.ny_dmv_test.R;
import com.squareup.picasso.Picasso;

import java.util.Vector;

public class QuestionBankAdapter extends BaseAdapter {
    private Context ctx;
    private Vector<QuizItem> quizItems;
    private LayoutInflater mInflater;

    public QuestionBankAdapter(Context ctx) {
        super();

        this.ctx = ctx;
        mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        quizItems = new Vector<>();
    }

    /**
     * Like clear and removeItem, this only changes the backing Vector; the list shows the change
     * after notifyDataSetChanged is called.
     */
    public void addItem(QuizItem item) {
        this.quizItems.add(item);
    }

    public void clear() {
        this.quizItems.clear();
    }

    @Override
    public int getCount() {
        return this.quizItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.quizItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id passed to click callbacks does not tell rows apart;
        // use the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        AdapterViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.question_bank_item, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new AdapterViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the child views.
            holder = (AdapterViewHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.
        QuizItem item = quizItems.get(position);

        // Numbering is one-based: the item at position 2 gets a title of "3. " followed by the
        // decoded question.
        String titleStr = String.format("%d. %s", position + 1, Decoder.decodeToString(item.getQuestion()));
        holder.tvQuestionTitle.setText(titleStr);

        holder.tvAnswerA.setText("A - " + Decoder.decodeToString((item.getAnswerA())));
        holder.tvAnswerB.setText("B - " + Decoder.decodeToString(item.getAnswerB()));

        String answerText = Decoder.decodeToString(item.getAnswerC());
        holder.tvAnswerC.setText("C - " + answerText);
        // Visibility is set in both branches because a recycled row may still be hidden or shown
        // from the item it held before; null or blank text hides the C line.
        if (answerText == null || answerText.trim().isEmpty()) {
            holder.tvAnswerC.setVisibility(View.GONE);
        } else {
            holder.tvAnswerC.setVisibility(View.VISIBLE);
        }


        answerText = Decoder.decodeToString(item.getAnswerD());
        holder.tvAnswerD.setText("D - " + answerText);
        if (answerText == null || answerText.trim().isEmpty()) {
            holder.tvAnswerD.setVisibility(View.GONE);
        } else {
            holder.tvAnswerD.setVisibility(View.VISIBLE);
        }

        String imageName = Decoder.decodeToString(item.getImageurl());
        if (imageName == null || imageName.trim().isEmpty()) {
            holder.ivTrafficSign.setVisibility(View.GONE);
        } else {

            // When the item has an image, its title is replaced by the shared traffic sign prompt
            // with the same number, overwriting the question text set above.
            String titleTrafficSign = String.format("%d. %s", position + 1, ctx.getString(R.string.question_traffic_sign));
            holder.tvQuestionTitle.setText(titleTrafficSign);

            holder.ivTrafficSign.setVisibility(View.VISIBLE);
            // The decoded image name is resolved as a file under the app's roadsign assets folder
            // and loaded into the row's image view by Picasso.
            String url = "file:///android_asset/roadsign/" + imageName;
            MyDebug.log("Question Bank--->" + (position + 1) + ">>>" + imageName);
            Picasso.with(ctx).load(url).into(holder.ivTrafficSign);
        }
        // All four answers are reset to normal first because a reused row may still show another
        // item's bold answer.
        resetAnswerTextView(holder.tvAnswerA);
        resetAnswerTextView(holder.tvAnswerB);
        resetAnswerTextView(holder.tvAnswerC);
        resetAnswerTextView(holder.tvAnswerD);

        // Correct answer values 1 to 4 map to A to D; for example 3 bolds the C line, and any
        // other value leaves all four normal.
        switch (item.getCorrectanswer()) {
            case 1:
                setCorrectAnswerTextView(holder.tvAnswerA);
                break;
            case 2:
                setCorrectAnswerTextView(holder.tvAnswerB);
                break;
            case 3:
                setCorrectAnswerTextView(holder.tvAnswerC);
                break;
            case 4:
                setCorrectAnswerTextView(holder.tvAnswerD);
                break;
        }
        return convertView;
    }

    /**
     * Uses the Context-taking setTextAppearance below API 23 and the one-argument form from API 23
     * on.
     */
    private void resetAnswerTextView(TextView textView) {
        if (Build.VERSION.SDK_INT < 23) {
            //noinspection deprecation
            textView.setTextAppearance(ctx, R.style.normalText);
        } else {
            textView.setTextAppearance(R.style.normalText);
        }
    }


    /**
     * Same version switch as resetAnswerTextView, but applies the bold style that marks the
     * correct answer.
     */
    private void setCorrectAnswerTextView(TextView textView) {
        if (Build.VERSION.SDK_INT < 23) {
            //noinspection deprecation
            textView.setTextAppearance(ctx, R.style.boldText);
        } else {
            textView.setTextAppearance(R.style.boldText);
        }
    }

    public void removeItem(int position) {
        this.quizItems.remove(position);
    }

    /**
     * Holds the six child views of one row so getView looks them up once per inflated view;
     * ButterKnife fills the fields from their Bind ids in the constructor.
     */
    static class AdapterViewHolder {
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

        AdapterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
