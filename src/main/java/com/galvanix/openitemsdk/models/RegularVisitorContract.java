/*
 * Describes a regular visitor as a Realm-stored record keyed by VisitorGuid, holding personal,
 * vehicle and photo fields plus an optional weekly schedule. Both constructors read the identifier
 * masking width from AppPreferences, and getMaskedIdentifier later applies that width to
 * PersonIdentifier. setStatus keeps isRegular in step with Status, while the realm accessor pairs
 * read and write fields directly and so bypass that link. Photo URLs are built from the
 * OpenItemData base URL by picking the first non-empty photo GUID in a fixed order. toString gives
 * a labelled field dump, which getHash digests with SHA-256.
 */
package com.galvanix.openitemsdk.models;

import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface;

import java.security.MessageDigest;
import java.util.Date;

public class RegularVisitorContract extends RealmObject implements com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface {

    /**
     * Named status values; like any other non-empty string, either one passed to setStatus sets
     * isRegular to false.
     */
    public static final String STATUS_PENDING_APPROVAL = "Pending Approval";
    public static final String STATUS_IDENTITY_INFORMATION_REQUIRED = "Require Identity Information";

    /**
     * Realm primary key, so each stored record needs a distinct VisitorGuid; the no-argument
     * constructor leaves it null until setVisitorGuid is called.
     */
    @PrimaryKey
    public String VisitorGuid;

    /**
     * Sets the mask width to -1 and then replaces it in both branches, with the preference value
     * (asked for with a default of 6) or with 6 when no preferences instance exists, so a new
     * object masks by default.
     */
    public RegularVisitorContract() {
        isRegular = false;
        _maskPersonIdentifierAfterDigits = -1;
        VisitorSchedule = null;

        final AppPreferences preferences = AppPreferences.getInstance();
        if(preferences != null) {
            _maskPersonIdentifierAfterDigits = preferences.getInt("maskPersonIdentifierAfterDigits", 6);
        } else{
            _maskPersonIdentifierAfterDigits = 6;
        }
    }

    /**
     * Same setup as the no-argument constructor, plus the primary key, which is stored as given,
     * even when null.
     */
    public RegularVisitorContract( final String guid )
    {
        isRegular = false;
        _maskPersonIdentifierAfterDigits = -1;
        VisitorSchedule = null;
        setVisitorGuid(guid);

        final AppPreferences preferences = AppPreferences.getInstance();
        if(preferences != null) {
            _maskPersonIdentifierAfterDigits = preferences.getInt("maskPersonIdentifierAfterDigits", 6);
        } else{
            _maskPersonIdentifierAfterDigits = 6;
        }
    }

    public void setVisitorGuid(final String value)
    {
        this.VisitorGuid = value;
    }

    public String PersonIdentifier;

    public void setPersonIdentifier(final String value)
    {
        this.PersonIdentifier = value;
    }

    public String VisitorName;

    public void setVisitorName(final String value)
    {
        this.VisitorName = value;
    }

    public Date CreationDate;

    public void setCreationDate(final Date value)
    {
        this.CreationDate = value;
    }

    public String Gender;

    public void setGender(final String value)
    {
        this.Gender = value;
    }

    public String ContactNumber;

    public void setContactNumber(final String value)
    {
        this.ContactNumber = value;
    }

    public String VehicleMake;

    public void setVehicleMake(final String value)
    {
        this.VehicleMake = value;
    }

    public String VehicleRegNo;

    public void setVehicleRegNo(final String value)
    {
        this.VehicleRegNo = value;
    }

    public int TMTConfidence;

    public void setTMTConfidence(final int value)
    {
        this.TMTConfidence = value;
    }

    public RegularVisitorScheduleContract VisitorSchedule;

    public void setSchedule(final RegularVisitorScheduleContract value)
    {
        this.VisitorSchedule = value;
    }

    public String Status;

    /**
     * A null or empty status makes the visitor regular, and any other text, e.g. "Pending
     * Approval", makes it not regular; the flag is written before Status itself.
     */
    public void setStatus( final String value )
    {
        if( !StringHelper.isNullOrEmpty(value) )
        {
            this.setIsRegular(false);
        } else
        {
            this.setIsRegular(true);
        }
        this.Status = value;
    }

    /**
     * True when no status is set for this visitor
     */
    public boolean isRegular;

    private void setIsRegular( final boolean value )
    {
        this.isRegular = value;
    }

    /**
     * After this number of digits show the remaining characters as hashes #
     */
    int _maskPersonIdentifierAfterDigits;

    /**
     * Keeps the first _maskPersonIdentifierAfterDigits characters and replaces every later one
     * with '#', e.g. a width of 6 turns "ABCDEFGHIJ" into "ABCDEF####". A null or empty identifier
     * gives "", and a width of -1 returns the identifier unmasked.
     */
    public String getMaskedIdentifier(){
        if(StringHelper.isNullOrEmpty(PersonIdentifier)) return "";

        if(_maskPersonIdentifierAfterDigits == -1){
            return PersonIdentifier;
        }
        final int from = _maskPersonIdentifierAfterDigits;

        char[] buffer = PersonIdentifier.toCharArray();
        // When the width is at least the identifier length the loop runs zero times and the
        // identifier comes back whole, e.g. a width of 6 on "ABCD" gives "ABCD".
        for(int i = from; i < buffer.length; i++)
        {
            buffer[i] = '#';
        }

        return new String(buffer);
    }

    public String FacialTemplatePhotoGuid;

    public void setFacialTemplatePhotoGuid(final String value)
    {
        this.FacialTemplatePhotoGuid = value;
    }

    public String NPRFacialTemplatePhotoGuid;

    public void setNPRFacialTemplatePhotoGuid(final String value)
    {
        this.NPRFacialTemplatePhotoGuid = value;
    }

    public String NPRPhotoGuid;

    public void setNPRPhotoGuid( final String value )
    {
        this.NPRPhotoGuid = value;
    }

    public boolean Blocked;

    public boolean Undesired;

    /**
     * Returns the URL for the first non-empty source in this order: FacialTemplatePhotoGuid,
     * NPRFacialTemplatePhotoGuid, NPRPhotoGuid, then PersonIdentifier. The first three request a
     * Photo by GUID, while the last asks for a VisitorFacialPhoto by visitor id; with none set the
     * result is "".
     */
    public String getPhotoUrl(){

        if(!StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid)){
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + FacialTemplatePhotoGuid;
        } else if(!StringHelper.isNullOrEmpty(NPRFacialTemplatePhotoGuid)){
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + NPRFacialTemplatePhotoGuid;
        } else if(!StringHelper.isNullOrEmpty(NPRPhotoGuid)){
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + NPRPhotoGuid;
        } else if(!StringHelper.isNullOrEmpty(PersonIdentifier)){
            // Reached only when all three photo GUIDs are null or empty; the raw identifier, not
            // the masked one, goes into the URL.
            return  OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=VisitorFacialPhoto&visitorid=" + PersonIdentifier;
        }

        return "";
    }

    /**
     * Same lookup as getPhotoUrl, but limited to the two facial template GUIDs, so an NPR photo or
     * an identifier alone gives "".
     */
    public String getFacialPhotoUrl(){
        if(!StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid)){
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + FacialTemplatePhotoGuid;
        } else if(!StringHelper.isNullOrEmpty(NPRFacialTemplatePhotoGuid)){
            return OpenItemData.getInstance().getBaseUrl() + "Photos/Image?DrawImageType=Photo&PhotoGuid=" + NPRFacialTemplatePhotoGuid;
        }

        return "";
    }

    /**
     * True when the schedule has at least one weekday set; false if VisitorSchedule is null,
     * which both constructors leave it as.
     */
    public boolean isReapeating(){
        if(VisitorSchedule == null) return false;
        // Non-short-circuit OR over all seven day flags, so a single true day makes the visitor
        // repeating.
        return VisitorSchedule.Monday |
               VisitorSchedule.Tuesday |
               VisitorSchedule.Wednesday |
               VisitorSchedule.Thursday |
               VisitorSchedule.Friday |
               VisitorSchedule.Saturday |
               VisitorSchedule.Sunday;
    }

    /**
     * Digests the toString text, so records whose listed fields and schedule text match give the
     * same hash, while changes to Status, Blocked, Undesired or CreationDate leave it unchanged.
     * Any exception while digesting yields "".
     */
    public String getHash(){
        try{
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(toString().getBytes());
            return new String(digest.digest());
        } catch(Exception ignored){
            return "";
        }
    }

    @Override
    public String toString(){

        // Each field is written as "label: value" followed by a space, and a null field appears as
        // "null"; the schedule's own text comes last, and only when a schedule is set.
        StringBuilder builder = new StringBuilder();

        final String visitorGuid = "visitorGUID: " + VisitorGuid;
        final String visitorName = "visitorName: " + VisitorName;
        final String personIdentifier = "personIdentifier: " + PersonIdentifier;
        final String gender = "gender: " + Gender;
        final String contactNumber = "contactNumber: " + ContactNumber;
        final String vehicleMake = "vehicleMake: " + VehicleMake;
        final String vehicleReg = "vehicleRegNo: " + VehicleRegNo;
        final String tmtConf = "tmtConfidence: " + TMTConfidence;

        final String facialGuid = "facialGUID: " + FacialTemplatePhotoGuid;
        final String nprFacialGuid = "nprFacialTemplateGUID: " + NPRFacialTemplatePhotoGuid;
        final String nprGuid = "nprPhotoGUID: " + NPRPhotoGuid;

        builder.append(visitorGuid);builder.append(" ");
        builder.append(visitorName);builder.append(" ");
        builder.append(personIdentifier);builder.append(" ");
        builder.append(gender);builder.append(" ");
        builder.append(contactNumber);builder.append(" ");
        builder.append(vehicleMake);builder.append(" ");
        builder.append(vehicleReg);builder.append(" ");
        builder.append(facialGuid);builder.append(" ");
        builder.append(nprFacialGuid);builder.append(" ");
        builder.append(nprGuid);builder.append(" ");
        if(VisitorSchedule != null){
            builder.append(VisitorSchedule.toString());
        }

        return builder.toString();
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$PersonIdentifier() {
        return this.PersonIdentifier;
    }

    @Override
    public void realmSet$PersonIdentifier(String value) {
        this.PersonIdentifier = value;
    }

    @Override
    public String realmGet$VisitorName() {
        return this.VisitorName;
    }

    @Override
    public void realmSet$VisitorName(String value) {
        this.VisitorName = value;
    }

    @Override
    public boolean realmGet$Undesired() {
        return this.Undesired;
    }

    @Override
    public void realmSet$Undesired(boolean value) {
        this.Undesired = value;
    }

    @Override
    public boolean realmGet$Blocked() {
        return this.Blocked;
    }

    @Override
    public void realmSet$Blocked(boolean value) {
        this.Blocked = value;
    }

    @Override
    public int realmGet$_maskPersonIdentifierAfterDigits() {
        return this._maskPersonIdentifierAfterDigits;
    }

    @Override
    public void realmSet$_maskPersonIdentifierAfterDigits(int value) {
        // Writes the mask width directly; a value of -1 here makes getMaskedIdentifier return the
        // identifier unmasked.
        this._maskPersonIdentifierAfterDigits = value;
    }

    @Override
    public String realmGet$ContactNumber() {
        return this.ContactNumber;
    }

    @Override
    public void realmSet$ContactNumber(String value) {
        this.ContactNumber = value;
    }

    @Override
    public String realmGet$Gender() {
        return this.Gender;
    }

    @Override
    public void realmSet$Gender(String value) {
        this.Gender = value;
    }

    @Override
    public String realmGet$NPRFacialTemplatePhotoGuid() {
        return this.NPRFacialTemplatePhotoGuid;
    }

    @Override
    public void realmSet$NPRFacialTemplatePhotoGuid(String value) {
        this.NPRFacialTemplatePhotoGuid = value;
    }

    @Override
    public String realmGet$NPRPhotoGuid() {
        return this.NPRPhotoGuid;
    }

    @Override
    public void realmSet$NPRPhotoGuid(String value) {
        this.NPRPhotoGuid = value;
    }

    @Override
    public String realmGet$FacialTemplatePhotoGuid() {
        return this.FacialTemplatePhotoGuid;
    }

    @Override
    public void realmSet$FacialTemplatePhotoGuid(String value) {
        this.FacialTemplatePhotoGuid = value;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return this.VehicleRegNo;
    }

    @Override
    public void realmSet$VehicleRegNo(String value) {
        this.VehicleRegNo = value;
    }

    @Override
    public String realmGet$VehicleMake() {
        return this.VehicleMake;
    }

    @Override
    public void realmSet$VehicleMake(String value) {
        this.VehicleMake = value;
    }

    @Override
    public String realmGet$VisitorGuid() {
        return this.VisitorGuid;
    }

    @Override
    public void realmSet$VisitorGuid(String value) {
        this.VisitorGuid = value;
    }

    @Override
    public String realmGet$Status() {
        return this.Status;
    }

    @Override
    public void realmSet$Status(String value) {
        // Writes Status only and, unlike setStatus, leaves isRegular untouched, so isRegular has
        // to be written separately through realmSet$isRegular when Status is changed here.
        this.Status = value;
    }

    @Override
    public RegularVisitorScheduleContract realmGet$VisitorSchedule() {
        return this.VisitorSchedule;
    }

    @Override
    public void realmSet$VisitorSchedule(RegularVisitorScheduleContract value) {
        // Accepts null, which makes isReapeating return false and toString leave the schedule out.
        this.VisitorSchedule = value;
    }

    @Override
    public int realmGet$TMTConfidence() {
        return this.TMTConfidence;
    }

    @Override
    public void realmSet$TMTConfidence(int value) {
        this.TMTConfidence = value;
    }

    @Override
    public boolean realmGet$isRegular() {
        return this.isRegular;
    }

    @Override
    public void realmSet$isRegular(boolean value) {
        this.isRegular = value;
    }

    @Override
    public Date realmGet$CreationDate() {
        return this.CreationDate;
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        this.CreationDate = value;
    }
}
