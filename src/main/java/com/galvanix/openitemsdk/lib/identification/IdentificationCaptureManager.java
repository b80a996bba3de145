/*
 * Holds the process-wide list of identity document types offered for capture and which one is
 * preselected. The lazily created singleton registers the built-in types in a fixed order, keeping
 * only those whose own register() accepts. Static helpers expose that list as an Android list
 * adapter and give the default entry.
 */
package com.galvanix.openitemsdk.lib.identification;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galvanix.openitemsdk.lib.identification.asylum.AsylumPapers;
import com.galvanix.openitemsdk.lib.identification.internationaldrivers.InternationalDrivers;
import com.galvanix.openitemsdk.lib.identification.internationalid.InternationalId;
import com.galvanix.openitemsdk.lib.identification.passport.Passport;
import com.galvanix.openitemsdk.lib.identification.rsaid.RSAID;

import java.util.ArrayList;
import java.util.List;

public class IdentificationCaptureManager {
    private static IdentificationCaptureManager mInstance;
    private final List<IdentificationType> mRegisteredIdentityTypes;
    /**
     * This is an index into mRegisteredIdentityTypes, not a type. It stays 0 if the type flagged
     * as default is rejected.
     */
    private int mDefaultIdx;
    private IdentificationCaptureManager(){
        mRegisteredIdentityTypes = new ArrayList<>();
        // Order here is display order; RSAID is flagged as default.
        register(new Passport(),false);
        register(new RSAID(),true);
        register(new AsylumPapers(),false);
        register(new InternationalDrivers(),false);
        register(new InternationalId(), false);
    }

    public static IdentificationCaptureManager getInstance(){
        if (mInstance == null){
            mInstance = new IdentificationCaptureManager();
        }
        return mInstance;
    }

    /**
     * The default index is the list size just before adding. For example, if Passport registers,
     * RSAID lands at index 1; if Passport is rejected, RSAID gets index 0. A later call with true
     * overwrites the default. The method returns this so calls can be chained.
     */
    public IdentificationCaptureManager register(IdentificationType idt, boolean defaultIdx){
        if(idt.register()){
            if (defaultIdx){
                this.mDefaultIdx = this.mRegisteredIdentityTypes.size();
            }
            this.mRegisteredIdentityTypes.add(idt);
        }
        return this;
    }

    public List<IdentificationType> getSupportedIdentificationDocuments(){
        // A copy is returned, so callers cannot change the registry through it.
        return new ArrayList<>(mRegisteredIdentityTypes);
    }
    /**
     * Each row's text comes from the type's toString, via ArrayAdapter's default behaviour.
     */
    public static ArrayAdapter<IdentificationType> getAdapter(Context c){
        return new ArrayAdapter<>(
                c,
                android.R.layout.simple_list_item_1,
                getInstance().getSupportedIdentificationDocuments()
        );
    }

    public static int getDefaultIdx(){
        return getInstance().mDefaultIdx;
    }

    public static IdentificationType getDefault(){
        // This throws IndexOutOfBoundsException if no type was accepted.
        return getInstance().mRegisteredIdentityTypes.get(getDefaultIdx());
    }



}
