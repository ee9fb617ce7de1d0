/*
 * Edits a list of rows, each with a choosable spec text, a count field and a weight field, plus a
 * delete icon. The per-row values live in four string lists kept parallel to the row list. The
 * constructor, addData, removeData and cleraABCList insert, remove and reset entries in all of
 * them together. Text watchers write typed counts and weights into blist and clist by row position
 * and tell the item listener after every change. Both listeners must be set before the user
 * interacts, because they are called without null checks. The getters return the live lists, so
 * changes made through them show on the next bind.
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

public class AddWHClodcAdapter extends RecyclerView.Adapter<AddWHClodcAdapter.DataHolder> {

    private Context context;
    /**
     * Only this list's size drives getItemCount and the delete rule; its string entries are not
     * read here.
     */
    private List<String> list;
    private OnItemClickListeners mOnItemClickListeners;
    private OnItemChooseClickListeners mOnItemChooseClickListeners;

    /**
     * Each of these lists holds one string per row at the same index as list. onBindViewHolder
     * reads them by position, so their lengths must match list.
     */
    private List<String> alist = new ArrayList<>();
    private List<String> atvlist = new ArrayList<>();
    private List<String> blist = new ArrayList<>();
    private List<String> clist = new ArrayList<>();

    public AddWHClodcAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;

        // Gives every row an empty entry in each parallel list. For example, three rows give four
        // lists of three empty strings.
        for (int i = 0;i<list.size();i++){
            alist.add(i,"");
            atvlist.add(i,"");
            blist.add(i,"");
            clist.add(i,"");
        }
    }

    public void setOnItemClickListeners(OnItemClickListeners onClickListeners) {
        mOnItemClickListeners = onClickListeners;
    }

    public interface OnItemClickListeners {
        void setOnItemClickListeners();
    }

    public void setOnItemChooseClickListeners(OnItemChooseClickListeners onClickListeners) {
        mOnItemChooseClickListeners = onClickListeners;
    }

    public interface OnItemChooseClickListeners {
        void setOnItemChooseClickListeners(int poaition);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public DataHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(context).inflate(R.layout.list_item_addwhc, parent,false));
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        // The spec text comes from atvlist, and a tap reports this row's position to the choose
        // listener.
        holder.normText.setText(atvlist.get(position));
        holder.normText.setOnClickListener(view ->{
            mOnItemChooseClickListeners.setOnItemChooseClickListeners(position);
        });

        // The tag keeps the watcher attached on the previous bind. Removing it first stops the
        // setText below from firing a watcher tied to an older position.
        if (holder.numText.getTag() instanceof TextWatcher) {
            holder.numText.removeTextChangedListener((TextWatcher) holder.numText.getTag());
        }
        // Restores the stored text before the new watcher is added, so the restore does not write
        // back or notify the listener.
        holder.numText.setText(blist.get(position));
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores "0" while the field itself shows empty. For example,
                // deleting "12" leaves blist holding "0".
                if (TextUtils.isEmpty(s.toString())){
                    blist.set(position,"0");
                }else{
                    blist.set(position,s.toString());
                }
                mOnItemClickListeners.setOnItemClickListeners();
            }
        };

        holder.numText.addTextChangedListener(numWatcher);
        holder.numText.setTag(numWatcher);

        if (holder.weightText.getTag() instanceof TextWatcher) {
            holder.weightText.removeTextChangedListener((TextWatcher) holder.weightText.getTag());
        }
        holder.weightText.setText(clist.get(position));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // judgeNumber may edit s. Such an edit fires this watcher again, so clist ends up
                // holding the trimmed text.
                judgeNumber(s, holder.weightText);
                if (TextUtils.isEmpty(s.toString())){
                    clist.set(position,"0");
                }else{
                    clist.set(position,s.toString());
                }
                mOnItemClickListeners.setOnItemClickListeners();
            }
        };

        holder.weightText.addTextChangedListener(watcher);
        holder.weightText.setTag(watcher);

        holder.delImg.setOnClickListener(view ->{
            // Deletion is ignored while only one row remains. removeData also ignores position 0,
            // so the first row can never be deleted.
            if (list.size() != 1){
                removeData(position);
                mOnItemClickListeners.setOnItemClickListeners();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(int position) {
        list.add(position,"");
        alist.add(position,"");
        atvlist.add(position,"");
        blist.add(position,"");
        clist.add(position,"");

        // Only the inserted row is announced, so the other rows are not rebound at this point.
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        if (position != 0){
            list.remove(position);
            alist.remove(position);
            atvlist.remove(position);
            blist.remove(position);
            clist.remove(position);

            // A full refresh rebinds every row, so the positions captured in each row's listeners
            // and watchers match the new indices.
            notifyDataSetChanged();
        }
    }

    public List<String> getAListData() {
        return alist;
    }
    public List<String> getATVListData() {
        return atvlist;
    }

    public List<String> getBListData() {
        return blist;
    }
    public List<String> getCListData() {
        return clist;
    }

    /**
     * Replaces the row list and resets all four parallel lists to one empty entry per new row,
     * discarding every earlier value.
     */
    public void cleraABCList(List<String> list) {
        this.list = list;
        alist.clear();
        atvlist.clear();
        blist.clear();
        clist.clear();

        for (int i = 0;i<list.size();i++){
            alist.add(i,"");
            atvlist.add(i,"");
            blist.add(i,"");
            clist.add(i,"");
        }

        notifyDataSetChanged();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        TextView normText;
        EditText numText;
        EditText weightText;
        ImageView delImg;

        public DataHolder(View itemView) {
            super(itemView);

            normText = itemView.findViewById(R.id.norm_text);
            numText = itemView.findViewById(R.id.num_text);
            weightText = itemView.findViewById(R.id.weight_text);
            delImg = itemView.findViewById(R.id.del_img);

        }
    }

    /**
     * Keeps a weight to at most three digits before the dot and three after, and strips a leading
     * "0" or ".". Each call makes at most one edit and returns. Because the edit fires the watcher
     * again, fixes repeat until the text passes; for example, "0.5" becomes ".5" and then "5".
     */
    public static void judgeNumber(Editable s,EditText editText) {

        String temp = s.toString();
        int posDot = temp.indexOf(".");
        // The limit on digits after the dot.
        int count_after_dot = 3;

        // The cursor is read before any edit. After the leading-character removal below, the
        // method returns, so later deletes never use the old position.
        int position = editText.getSelectionStart();//获取光标所在位置

        // Any text starting with "0" loses that character, so a lone "0" becomes empty, which the
        // weight watcher then stores as "0".
        if (temp.toString().length() >= 1 && temp.startsWith("0") || temp.startsWith(".")) {//避免0开头和.开头
            s.replace(0, 1, "");
            return;
        }

        if (posDot < 0) {
            if (temp.length() <= 3) {
                return;
            } else {
                // With no dot, a fourth character is removed from just left of the cursor. For
                // example, typing "1234" with the cursor at the end gives "123".
                s.delete(position - 1, position);
                return;
            }
        }else if (posDot > 3) {
            s.delete(position - 1, position);
            return;
        }else if (temp.length() - posDot - 1 > count_after_dot) {//如果.后面的字数超过限定了
            s.delete(position - 1, position);//删除当前输入的
            return;
        }else {
            return;
        }
    }
}
