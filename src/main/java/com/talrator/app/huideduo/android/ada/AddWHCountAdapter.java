/*
 * Shows an editable list of rows, each with a choosable label, a weight field and a delete icon.
 * It keeps three string lists (alist, atvlist, blist) index-aligned with the row list. The
 * constructor and cleraABList give each of them one empty string per row, and addData and
 * removeData insert or remove at the same index in all four lists. Typed weights are filtered by
 * judgeNumber and written to blist, and then the owner is told through OnItemClickListeners so it
 * can re-read the data through the getters. Tapping the label only hands the row position to
 * OnItemChooseClickListeners, and atvlist is read for the label text.
 */
package com.talrator.app.huideduo.android.ada;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;

import java.util.ArrayList;
import java.util.List;

public class AddWHCountAdapter extends RecyclerView.Adapter<AddWHCountAdapter.DataHolder> {

    private Context context;
    private List<String> list;
    private OnItemClickListeners mOnItemClickListeners;
    private OnItemChooseClickListeners mOnItemChooseClickListeners;
    /**
     * alist, atvlist and blist each hold one entry per row of list, and every method here that
     * resizes list resizes them at the same index.
     */
    private List<String> alist = new ArrayList<>();
    private List<String> atvlist = new ArrayList<>();
    private List<String> blist = new ArrayList<>();

    public AddWHCountAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        // Starting each row with empty strings keeps atvlist.get and blist.get in onBindViewHolder
        // within range.
        for (int i = 0; i < list.size(); i++) {
            alist.add(i, "");
            atvlist.add(i, "");
            blist.add(i, "");
        }
    }

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public void setOnItemChooseClickListeners(OnItemChooseClickListeners mOnItemChooseClickListeners) {
        this.mOnItemChooseClickListeners = mOnItemChooseClickListeners;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(context).inflate(R.layout.list_item_addwhcount, parent, false));
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, final int position) {

        holder.normText.setText(atvlist.get(position));
        // Both listeners are called without a null check, so they must be set before rows are
        // bound and tapped.
        holder.normText.setOnClickListener(v -> mOnItemChooseClickListeners.setOnItemChooseClickListeners(position));

        // The previous bind's watcher is kept in the view tag and removed first. Otherwise the
        // setText below would fire it and write this row's text into another row's blist slot, and
        // recycled fields would gather watchers.
        if (holder.weightText.getTag() instanceof TextWatcher) {
            holder.weightText.removeTextChangedListener((TextWatcher) holder.weightText.getTag());
        }
        // The text is set before the new watcher is attached, so filling the field is not counted
        // as an edit.
        holder.weightText.setText(blist.get(position));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When judgeNumber edits the Editable, afterTextChanged runs again on the new
                // text, and the store below then runs for each pass.
                AddWHCountAdapter.judgeNumber(editable, holder.weightText);
                // A cleared field is stored as "0", while a row never edited still holds "".
                if (TextUtils.isEmpty(editable.toString()))
                    blist.set(position, "0");
                else blist.set(position, editable.toString());

                mOnItemClickListeners.setOnItemClickListeners();
            }
        };
        holder.weightText.addTextChangedListener(watcher);
        holder.weightText.setTag(watcher);

        holder.delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last remaining row cannot be deleted from this button, so the list never
                // becomes empty through it.
                if (list.size() == 1) return;
                removeData(position);

                mOnItemClickListeners.setOnItemClickListeners();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Because each position is its own view type, RecyclerView reuses a holder only for the
        // same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners();
    }

    public interface OnItemChooseClickListeners {
        void setOnItemChooseClickListeners(int pos);
    }

    /**
     * The position may range from 0 to size inclusive. An empty row is inserted there in all four
     * lists, and only that insertion is announced.
     */
    public void addData(int position) {
        //添加一条数据的操作
        list.add(position, "");
        alist.add(position, "");
        atvlist.add(position, "");
        blist.add(position, "");

        notifyItemInserted(position);
    }

    public void removeData(int position) {
        // Row 0 is never removed, in addition to the single-row guard in the delete click.
        if (position == 0) return;
        //删除一条数据的操作
        list.remove(position);
        alist.remove(position);
        atvlist.remove(position);
        blist.remove(position);

        // A full refresh rebinds every row, so the positions captured by the click and text
        // listeners match the shifted lists again.
        notifyDataSetChanged();
    }

    class DataHolder extends RecyclerView.ViewHolder {

        TextView normText;

        EditText weightText;

        ImageView delImg;

        public DataHolder(View itemView) {
            super(itemView);
            normText = itemView.findViewById(R.id.norm_text);
            weightText = itemView.findViewById(R.id.weight_text);
            delImg = itemView.findViewById(R.id.del_img);
        }
    }

    /**
     * The live lists are returned, so changes made by a caller and by the adapter are seen by
     * both.
     */
    public List<String> getAListData() {
        return alist;
    }

    public List<String> getATVListData() {
        return atvlist;
    }

    public List<String> getBListData() {
        return blist;
    }

    /**
     * Swaps in a new row list and resets the three lists to one empty string per row, which
     * discards every entered weight.
     */
    public void cleraABList(List<String> list) {
        this.list=list;
        alist.clear();
        atvlist.clear();
        blist.clear();
        for (int i = 0; i < list.size(); i++) {
            alist.add(i, "");
            atvlist.add(i, "");
            blist.add(i, "");
        }
        notifyDataSetChanged();
    }

    /**
     * Limits the text to seven integer digits and three decimals by deleting the character just
     * before the cursor, on the assumption that it was just typed. For example, "1.2345" has
     * posDot 1 and 6-1-1 = 4 decimals, so the last digit is removed.
     */
    public static void judgeNumber(Editable s, EditText editText) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        int currentPosition = editText.getSelectionStart();//当前光标

        // A leading "0" or "." is stripped, so "05" becomes "5" and ".5" becomes "5"; the edit
        // re-runs this check on the new text, so this call stops here.
        if ((temp.toString().length() >= 1 && temp.startsWith("0")) || temp.startsWith(".")) {
            s.replace(0, 1, "");
            return;
        }

        // Without a dot, up to seven digits pass: "1234567" is kept, and an eighth digit is
        // deleted.
        if (posDot < 0) {

            if (temp.length() <= 7) {
                return;
            } else {
                s.delete(currentPosition - 1, currentPosition);
                return;
            }
        }

        //整数部分超过七位或小数超过三位时删除刚输入的字符
        if (posDot > 7) {
            s.delete(currentPosition - 1, currentPosition);
        } else if (temp.length() - posDot - 1 > 3) {
            s.delete(currentPosition - 1, currentPosition);
        }
    }
}
