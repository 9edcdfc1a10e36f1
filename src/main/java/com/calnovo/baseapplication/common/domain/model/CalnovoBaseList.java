package com.calnovo.baseapplication.common.domain.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of items (a storefront row, an issue's table of contents, a publication's issues).
 * Written in Java so that callers can use both the property form (name) and the setters
 * (setName). The code is what "view all" hands back; the type names the kind of its items.
 */
public abstract class CalnovoBaseList extends BaseListEntity {

    private String code;
    private String name;
    private String type;
    /**
     * Starts empty rather than null. readFromParcel replaces it with a fresh list.
     */
    private List<CalnovoBaseRecyclerItem> items = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CalnovoBaseRecyclerItem> getItems() {
        return items;
    }

    public void setItems(List<CalnovoBaseRecyclerItem> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeString(type);
        // writeList records each item's class, so each item is read back as its own kind through
        // its own CREATOR.
        parcel.writeList(items);
    }

    /**
     * Reads back what writeToParcel wrote, in the same order; each kind's CREATOR calls it on a new
     * list.
     */
    protected void readFromParcel(Parcel parcel) {
        code = parcel.readString();
        name = parcel.readString();
        type = parcel.readString();
        items = new ArrayList<>();
        // The app's class loader is needed to find the item classes. A null loader falls back to
        // the framework's, which cannot load them.
        parcel.readList(items, getClass().getClassLoader());
    }
}
