/*
 * Owns a list of overlay items and mirrors each add, update, remove and clear to the native map
 * through MapOverlayOps, with bundles tagged by layer_addr. Nothing is sent while mLayerID is 0:
 * items are only stored locally until initLayer obtains a layer, and reAddAll then pushes them.
 * Items of type item are treated as ImageOverlayItem, and their bitmap pixels are encoded into
 * bytes before sending.
 */
package com.baidu.pplatform.comapi.map.base;

import android.annotation.SuppressLint;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class Overlay extends LayerInfo {
    protected MapOverlayOps mBaseMapInterface;
    private final static String LTAG = Overlay.class.getSimpleName();

    protected List<OverlayItem> mList;
    protected String mLayerTag;

    protected Overlay(MapOverlayOps baseMap) {
        if (baseMap == null) {
            throw new IllegalArgumentException("when you create a overlay, you must provide "
                    + "a map view, it can not be null");
        }
        mBaseMapInterface = baseMap;
        mList = new ArrayList<OverlayItem>();
    }

    protected boolean addOneItem(OverlayItem item) {
        if (null == item) {
            throw new IllegalArgumentException("when you add an overlay item, it can not be null");
        }
        // OverlayItem and the shown subclasses do not override equals, so this is an identity
        // check: adding the same object twice throws.
        if (mList.contains(item)) {
            throw new IllegalStateException(
                    "the overlay item have been added, you can not add it again");
        }

        if (0 != mLayerID) {
            // The item's hash code becomes its id as a decimal string, and toRemoveBundle later
            // sends this same id.
            item.mId = Integer.toString(item.hashCode());
            if (item.mType == OverlayItem.OverlayItemType.item) {
                specialProcessForDataModel(item, true);
            }

            Bundle bundle = item.toBundle(new Bundle());
            bundle.putInt("layer_addr", mLayerID);
            mBaseMapInterface.addOneOverlayItem(bundle);
        }
        mList.add(item);
        return true;
    }

    @SuppressLint("NewApi")
    protected int checkHasSameImage(OverlayItem newItem) {
        ImageOverlayItem img = (ImageOverlayItem) newItem;
        for (OverlayItem item : mList) {
            if (item.mType != OverlayItem.OverlayItemType.item) {
                continue;
            }

            ImageOverlayItem tmp = (ImageOverlayItem) item;
            if (img.getBitmap().sameAs(tmp.getBitmap())) {
                return tmp.getBitmap().hashCode();
            }
        }
        return -1;
    }

    protected void clearBase() {
        // The local list is cleared in both cases. The native layer is cleared only when one
        // exists.
        if (0 == mLayerID) {
            mList.clear();
        } else {
            mList.clear();
            mBaseMapInterface.clearLayer(mLayerID);
        }
    }

    protected List<? extends OverlayItem> getAllItemBase() {
        // Returns the live list, not a copy, so changes made through it bypass the native
        // mirroring.
        return (List<OverlayItem>) mList;
    }

    protected OverlayItem getOneItem(int index) {
        // Out-of-range indexes return null instead of throwing.
        if (index >= 0 && index < mList.size()) {
            return mList.get(index);
        }
        return null;
    }

    protected int getSize() {
        return mList.size();
    }

    public void initLayer() {
        // Items added before this call stay local. Call reAddAll afterwards to send them to the
        // new layer.
        mLayerID = mBaseMapInterface.addLayer(mLayerTag);
    }

    public void reAddAll() {
        // The list is copied and cleared first because addOneItem throws for items already in
        // mList. Each item then gets a fresh id and is sent again.
        List<OverlayItem> items = new ArrayList<OverlayItem>();
        for (OverlayItem item : mList) {
            items.add(item);
        }
        mList.clear();

        for (OverlayItem item : items) {
            addOneItem(item);
        }
    }

    protected boolean removeOneItem(OverlayItem item) {
        if (null == item) {
            throw new IllegalArgumentException(
                    "when you remove an overlay item, it can not be null");
        }
        if (!mList.contains(item)) {
            throw new IllegalStateException(
                    "the overlay item have not been added, you can not remove it.");
        }
        // Removal sends only what toRemoveBundle writes: id, type and, for images, the hash.
        if (0 != mLayerID) {
            Bundle bundle = item.toRemoveBundle(new Bundle());
            bundle.putInt("layer_addr", mLayerID);
            mBaseMapInterface.removeOneOverlayItem(bundle);
        }
        mList.remove(item);
        return true;
    }

    protected void specialProcessForDataModel(OverlayItem item, boolean update) {
        ImageOverlayItem img = (ImageOverlayItem) item;
        int hashCode = checkHasSameImage(item);

        // When update is false and an identical bitmap is already present, its hash is reused and
        // no pixel data is sent. Every other case hashes this bitmap and copies its pixels.
        if ((!update) && hashCode != -1) {
            img.mImageHashCode = hashCode;
            img.mImageData = null;
        } else {
            img.mImageHashCode = img.getBitmap().hashCode();

            // Each ARGB_8888 pixel takes 4 bytes, so a 64x48 bitmap needs 12288 bytes.
            ByteBuffer imgBuffer = ByteBuffer.allocate(img.getBitmap().getWidth()
                    * img.getBitmap().getHeight()
                    * 4);
            img.getBitmap().copyPixelsToBuffer(imgBuffer);
            img.mImageData = imgBuffer.array();
        }
    }

    /**
     * Leaves mList unchanged. It re-encodes image pixels and sends the full add-style bundle so
     * the native item is refreshed.
     */
    protected boolean updateOneItem(OverlayItem item) {
        if (null == item) {
            throw new IllegalArgumentException("when you update an overlay item, it can not be null");
        }
        if (!mList.contains(item)) {
            throw new IllegalStateException(
                    "the overlay item have not been added, you can not update it.");
        }
        if (0 != mLayerID) {
            if (item.mType == OverlayItem.OverlayItemType.item) {
                specialProcessForDataModel(item, true);
            }
            Bundle bundle = item.toBundle(new Bundle());
            bundle.putInt("layer_addr", mLayerID);
            mBaseMapInterface.updateOneOverlayItem(bundle);
        }
        return true;
    }

}
