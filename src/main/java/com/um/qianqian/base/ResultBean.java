/*
 * Plain data holder for a result with a count, a message and a list of name/code/value items,
 * exposed through getters and setters and holding no logic.
 */
package com.um.qianqian.base;

import java.util.List;

public class ResultBean {
    private int count;
    public int getCount()
    {
        return count;
    }
    /**
     * Stays null until setItems is called, and getItems returns it as is, so callers may receive
     * null rather than an empty list.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
    /**
     * Static nested class, so an Item needs no enclosing ResultBean instance.
     */
    public static class Item {
        private String name;
        private String code;
        private String value;

        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        public String getCode()
        {
            return code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
