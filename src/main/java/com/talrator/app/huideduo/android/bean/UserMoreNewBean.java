/*
 * Groups a name with a list of MystoreBean entries, each describing one menu or function item:
 * codes, names, level, position, type, state, description, creator and creation time. Every field
 * is private and reached through a plain getter and setter with no defaults or checks, so unset
 * strings return null and unset numbers return 0.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class UserMoreNewBean {

    private String name;
    /**
     * The list is stored and returned by reference, so code holding it can change what getList
     * returns later.
     */
    private List<MystoreBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MystoreBean> getList() {
        return list;
    }

    public void setList(List<MystoreBean> list) {
        this.list = list;
    }

    public static class MystoreBean {

        /**
         * id and parent_id are both int, so an entry whose parent_id was never set reads 0, which
         * cannot be told apart from a stored 0.
         */
        private int id;
        private String account_type;
        private String menu_code;
        private int parent_id;
        private String menu_name;
        /**
         * func_level, func_position and func_state are strings, so ordering them as numbers needs
         * parsing first. Compared as text, "10" sorts before "9".
         */
        private String func_level;
        private String func_position;
        private String func_type;
        private String func_state;
        private String menu_desc;
        private String create_by;
        private String menu_type;
        /**
         * create_time is a long here but a string in StockInfoBean, so moving it between the two
         * needs conversion.
         */
        private long create_time;
        /**
         * systematic_name is kept exactly as given; no accessor trims it or fills a default.
         */
        private String systematic_name;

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
