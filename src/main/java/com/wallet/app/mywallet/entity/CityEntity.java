/*
 * Describes one region record with an id, a parent id that points to the level above, a code, a
 * name and lookup helpers: first letter, shorthand, suffix, pinyin and a sort key. All values are
 * strings, so ids and sort keys compare as text, and sorting by sort puts 10 before 9.
 */
package com.wallet.app.mywallet.entity;

public class CityEntity {
    private String id;
    private String name;
    /**
     * Snake_case names such as parent_id and first_letter are kept as written, so the getters take
     * the same form, getParent_id and getFirst_letter.
     */
    private String parent_id;
    private String code;
    private String first_letter;
    private String shorthand;
    private String suffix;
    private String pinyin;
    private String sort;

    public String getCode() {
        return code;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getShorthand() {
        return shorthand;
    }

    public String getSort() {
        return sort;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setShorthand(String shorthand) {
        this.shorthand = shorthand;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
