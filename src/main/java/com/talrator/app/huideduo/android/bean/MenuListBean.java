/*
 * Holds one named group of menu entries: a group name, an int sort value and a list of ListBean
 * entries, each with its own id, parent_id, menu_sort and text descriptors. It is a plain mutable
 * holder with paired accessors and no logic, so any ordering, filtering or checking of entries
 * happens in the code that reads it. Every field keeps its Java default (null for text and the
 * list, 0 for numbers) until its setter runs.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class MenuListBean {

    private String name;
    /**
     * Group-level order key; 0 both when unset and when set to zero, so a reader cannot tell the
     * two apart.
     */
    private int sort;
    /**
     * Entries of the group; null until setList is called, so readers must check for null before
     * iterating.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this bean
     * too.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One menu entry; apart from the four numeric fields every value is a String, so codes such as
     * menu_type or func_state are neither checked nor converted here.
     */
    public static class ListBean {

        private String menu_name;
        private String account_type;
        /**
         * Creation moment as a long with no unit conversion in this class; 0 when never set.
         */
        private long create_time;
        private String menu_type;
        private String menu_desc;
        private String ownership_applied;
        private String func_type;
        private String systematic_name;
        private String func_position;
        private String func_state;
        private String create_by;
        /**
         * Plain int kept beside id; nothing in the class checks that it matches another entry's
         * id, and 0 is also the unset value.
         */
        private int parent_id;
        private String menu_code;
        private String func_level;
        private int id;
        /**
         * Per-entry order key, separate from the group-level sort on the outer class.
         */
        private int menu_sort;

        public int getMenu_sort() {
            return menu_sort;
        }

        public void setMenu_sort(int menu_sort) {
            this.menu_sort = menu_sort;
        }

        public String getAccount_type() {
            return account_type;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getMenu_type() {
            return menu_type;
        }

        public void setMenu_type(String menu_type) {
            this.menu_type = menu_type;
        }

        public String getMenu_desc() {
            return menu_desc;
        }

        public void setMenu_desc(String menu_desc) {
            this.menu_desc = menu_desc;
        }

        public String getOwnership_applied() {
            return ownership_applied;
        }

        public void setOwnership_applied(String ownership_applied) {
            this.ownership_applied = ownership_applied;
        }

        public String getFunc_type() {
            return func_type;
        }

        public void setFunc_type(String func_type) {
            this.func_type = func_type;
        }

        public String getSystematic_name() {
            return systematic_name;
        }

        public void setSystematic_name(String systematic_name) {
            this.systematic_name = systematic_name;
        }

        public String getFunc_position() {
            return func_position;
        }

        public void setFunc_position(String func_position) {
            this.func_position = func_position;
        }

        public String getFunc_state() {
            return func_state;
        }

        public void setFunc_state(String func_state) {
            this.func_state = func_state;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getMenu_name() {
            return menu_name;
        }

        public void setMenu_name(String menu_name) {
            this.menu_name = menu_name;
        }

        public String getFunc_level() {
            return func_level;
        }

        public void setFunc_level(String func_level) {
            this.func_level = func_level;
        }

        public String getMenu_code() {
            return menu_code;
        }

        public void setMenu_code(String menu_code) {
            this.menu_code = menu_code;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
