/*
 * Keeps a single, lazily created registry of reader settings keyed by label and turns it into a
 * simple list adapter for the reader dropdown.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.galvanix.accesscontrol.modules.settings.options.biometric.readers.IReaderSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderSettingManager {
    private final Map<String, IReaderSetting> mSupportedReaders = new HashMap<>();
    private static ReaderSettingManager mInstance = null;

    private ReaderSettingManager() {
        // private constructor
    }

    public static ReaderSettingManager getInstance() {
        if (mInstance == null) {
            mInstance = new ReaderSettingManager();
        }
        return mInstance;
    }

    public ReaderSettingManager addSupportedReader(Activity context, IReaderSetting readerSetting) {
        // register runs before the label check, so a reader whose register returns false is never
        // stored. When two readers share a label, the first one added is kept, for example a
        // second ChainwayC71MorphoSetting is ignored.
        if (readerSetting.register(context) && mSupportedReaders.get(readerSetting.getLabel()) == null) {
            mSupportedReaders.put(readerSetting.getLabel(), readerSetting);
        }
        return this;
    }

    public List<IReaderSetting> getSupportedReaders() {
        // A new list is returned, so changes to it do not reach the map. The values come from a
        // HashMap, so their order in the list is not fixed.
        return new ArrayList<>(mSupportedReaders.values());
    }

    public static ArrayAdapter<IReaderSetting> getAdapter(Context context) {
        // The adapter holds a snapshot of the readers, so readers added later appear only in
        // adapters created after that.
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, getInstance().getSupportedReaders());
    }
}
