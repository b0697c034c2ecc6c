// Stand-in for LitePal (org.litepal.crud.LitePalSupport): the base of a model class whose objects
// are rows of its table; save() inserts the object, or updates its row once it has one.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** The row id, 0 until the object is saved or loaded. */
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    public boolean save() {
        return LitePal.saveModel(this);
    }
}
