/*
 * Describes one form field as attributes of an XML tag, read through Simple XML. It covers title,
 * type, input type, limits, show/hide rules, validation, defaults, badge and photo settings. Every
 * attribute is optional, so a missing one leaves the field at its Java initial value.
 * getEnumInputType turns the input-type text into an EnumInputTypes value, and control holds a
 * weak link to the view built for the field.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.view.View;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.lang.ref.WeakReference;

import org.simpleframework.xml.Attribute;

public class TagInfo {
    // <Tag Name="" Title="" Type="" InputType="" MaxLength="" ShowHide="" ShowHideCondition="" Default="" />

    @Attribute(name = "Title", required = false)
    public String title;

    /**
     * No attribute name is given, so Simple XML uses the field name "name" as the attribute name.
     */
    @Attribute(required = false)
    public String name;

    @Attribute(name = "GroupName", required = false)
    public String groupName;

    @Attribute(name = "Type", required = false)
    public String type;

    @Attribute(name = "InputType", required = false)
    public String inputType;

    /**
     * Primitive ints become 0 when the attribute is absent.
     */
    @Attribute(name = "MaxLength", required = false)
    public int maxLength;

    @Attribute(name = "TextHeight", required = false)
    public int textHeight;

    @Attribute(name = "ShowHide", required = false)
    public String showHide;

    @Attribute(name = "ShowHideCondition", required = false)
    public String showHideCondition;

    @Attribute(name = "AssertShowHide", required = false)
    public String onAssertShowHide;

    @Attribute(name = "Warning", required = false)
    public String warning;

    @Attribute(name = "Assert", required = false)
    public String assertValue;

    @Attribute(name = "RegEx", required = false)
    public String regex;

    @Attribute(name = "ValidationMessage", required = false)
    public String validationMessage;

    @Attribute(name = "Default", required = false)
    public String defaultValue;

    /**
     * When absent, Compulsory keeps true and Readonly keeps false, while Visible and showPhoto
     * stay null.
     */
    @Attribute(name = "Compulsory", required = false)
    public Boolean required = true;

    @Attribute(name = "Visible", required = false)
    public Boolean visible;

    @Attribute(name = "Readonly", required = false)
    public Boolean readonly = false;

    @Attribute(name = "badge-value", required = false)
    public String badgevalue;

    @Attribute(name = "badge-color", required = false)
    public String badgecolor;

    @Attribute(name = "showPhoto", required = false)
    public Boolean showPhoto;

    @Attribute(name = "PhotoUrl", required = false)
    public String photoUrl;

    /**
     * The weak reference lets the view be collected once its screen is gone, so get() may return
     * null. Being transient, it is not part of the XML mapping.
     */
    public transient WeakReference<View> control;

    /**
     * A null or empty input type gives TEXT.
     */
    public EnumInputTypes getEnumInputType(){
        if(StringHelper.isNullOrEmpty(inputType)){
            return EnumInputTypes.TEXT;
        }
        else{
            // Enum.valueOf needs the exact constant name, including case, and throws
            // IllegalArgumentException for any other text.
            return EnumInputTypes.valueOf(inputType);
        }
    }
}
