/*
 * Holds one menu entry's attributes behind plain getters and setters that store values unchanged.
 * It does not implement Serializable, so passing an instance to Java object serialization throws
 * NotSerializableException.
 */
package com.talrator.app.huideduo.android.bean;

public class MenuBean {

    /**
     * Field names use underscores, and the accessors keep that spelling, such as getAccount_type.
     * Code that maps by field or property name depends on it.
     */
    private String account_type;
    /**
     * Only id (int) and create_time (long) are numeric. The other fields, including func_level and
     * func_state, are Strings, so any numeric comparison on them needs parsing first.
     */
    private int id;
    private String func_position;
    private String create_by;
    private long create_time;
    private String func_state;
    private String menu_type;
    private String menu_name;
    private String func_level;
    private String menu_desc;
    private String menu_code;
    private String func_type;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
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
}
