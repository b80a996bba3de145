/*
 * Runs static queries over LookupItemContract records held in Realm, each filtering by a group
 * name (matched case-insensitively in most queries) and keeping only Active rows. The core
 * FindLookupItemsByGroupName overloads sort by Sequence and return detached copies as IDisplayItem
 * lists. The String[] helpers map those lists to _displaySelect text, and the asset helpers build
 * group names such as "AssetMajorCategory_<code>_Colours". Methods that take a Realm leave it open
 * for the caller; the others open the default instance and close it after copying results out, so
 * returned objects stay usable. Many failures yield an empty list or array instead of an
 * exception.
 */
package com.galvanix.openitemsdk.repositories;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is a repository class containing important static query's required to
 * simplify the code pattern for looking up LookupItems stored in the database
 */
public class LookupItemRepository {

    /**
     * Log tag used by the catch blocks that log query errors at debug level.
     */
    private final static String TAG = LookupItemRepository.class.getSimpleName();

    /**
     * Category names that hasContraventionsOrTransgressions matches without regard to case.
     */
    public static final String c_Contraventions = "Contraventions";
    public static final String c_Transgressions = "Transgressions";

    /**
     * Returns display strings for the "PersonIdentifierTypes" group in Sequence order. A null or
     * closed realm gives an empty array, and the caller's realm is not closed here.
     */
    public static String[] LookupPersonIdentifierTypes(Realm realm) {
        return (realm == null || realm.isClosed())
                ? new String[0]
                : Stream.of(FindLookupItemsByGroupName(realm, "PersonIdentifierTypes")).map(IDisplayItem::_displaySelect).toArray(String[]::new);
    }

    public static List<IDisplayItem> LookUpPurposeOfVisit_IDisplayItem() {
        // Unlike LookUpPurposeOfVisit(), a closed realm here yields null rather than an empty
        // list, so callers must check for null.
        Realm realm = Realm.getDefaultInstance();
        if (realm == null || realm.isClosed()) {
            return null;
        }
        List<IDisplayItem> pov = FindLookupItemsByGroupName(realm, "PurposeOfVisit");
        // Closing here does not invalidate pov, because FindLookupItemsByGroupName returns
        // detached copies.
        realm.close();
        return pov;
    }

    public static ArrayList<IDisplayItem> LookUpPurposeOfVisit() {
        Realm realm = Realm.getDefaultInstance();
        if (realm == null || realm.isClosed()) {
            return new ArrayList<IDisplayItem>();
        }
        List<IDisplayItem> pov = FindLookupItemsByGroupName(realm, "PurposeOfVisit");
        ArrayList<IDisplayItem> filteredPov = new ArrayList<>();
        if (pov != null && pov.size() > 0) {
            // The query already ordered the items by Sequence. This re-sort replaces that order,
            // so IDisplayItem.compareTo decides the final order.
            Collections.sort(pov, IDisplayItem::compareTo);
            filteredPov = new ArrayList<>(pov);
        }
        realm.close();
        return filteredPov;
    }

    public static LookupItemContract LookUpItemByCode(String code) {
        Realm realm = Realm.getDefaultInstance();
        // Matches Code across every group. If two groups share a code, findFirst picks one of them
        // with no sort applied.
        LookupItemContract itemContract = realm
                .where(LookupItemContract.class)
                .equalTo("Code", code)
                .and()
                .equalTo("Active", true)
                .findFirst();
        if (itemContract != null) {
            // Realm invalidates managed objects once their realm closes, so the copy is taken
            // before close() below.
            itemContract = realm.copyFromRealm(itemContract);
        }
        realm.close();
        return itemContract;
    }

    public static LookupItemContract LookUpItemByCodeAndGroupName(String code, String groupName) {
        Realm realm = Realm.getDefaultInstance();
        // GroupName is compared with exact case here, unlike the FindLookupItemsByGroupName
        // queries.
        LookupItemContract itemContract = realm
                .where(LookupItemContract.class)
                .equalTo("Code", code)
                .and()
                .equalTo("GroupName", groupName)
                .and()
                .equalTo("Active", true)
                .findFirst();
        if (itemContract != null) {
            itemContract = realm.copyFromRealm(itemContract);
        }
        realm.close();
        return itemContract;
    }

    public static LookupItemContract LookUpPurposeOfVisitByCode(String code) {
        Realm realm = Realm.getDefaultInstance();
        // The group is fixed to "PurposeOfVisit" with exact case. Returns a detached copy, or null
        // when no active row has this code.
        LookupItemContract itemContract = realm
                .where(LookupItemContract.class)
                .equalTo("GroupName", "PurposeOfVisit")
                .and()
                .equalTo("Code", code)
                .and()
                .equalTo("Active", true)
                .findFirst();
        if (itemContract != null) {
            itemContract = realm.copyFromRealm(itemContract);
        }
        realm.close();
        return itemContract;
    }

    public static LookupItemContract LookUpPurposeOfVisit(String name) {
        Realm realm = Realm.getDefaultInstance();
        // Works like LookUpPurposeOfVisitByCode but is keyed on the exact, case-sensitive Name.
        LookupItemContract itemContract = realm
                .where(LookupItemContract.class)
                .equalTo("GroupName", "PurposeOfVisit")
                .and()
                .equalTo("Name", name)
                .and()
                .equalTo("Active", true)
                .findFirst();
        if (itemContract != null) {
            itemContract = realm.copyFromRealm(itemContract);
        }
        realm.close();
        return itemContract;
    }

    public static ArrayAdapter<IDisplayItem> getPurposeOfVisitAdapter(Context context) {
        // ArrayAdapter renders each row with the item's toString(), so the list text depends on
        // how each item implements it.
        return new ArrayAdapter<IDisplayItem>(context, android.R.layout.simple_list_item_1, getPurposesOfVisit());
    }

    public static List<IDisplayItem> getPurposesOfVisit() {
        // Opens and closes its own default realm through the one-argument overload, returning
        // Active PurposeOfVisit items in Sequence order.
        return FindLookupItemsByGroupName("PurposeOfVisit");
    }

    public static List<IDisplayItem> getPurposesOfVisit(String purposeOfVisitType) {
        // Try-with-resources closes the realm only after the detached copy has been made.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (realm == null || realm.isClosed()) {
                return new ArrayList<>();
            }
            try {
                // GroupName ignores case, but Type must match exactly.
                return new ArrayList<IDisplayItem>(realm.copyFromRealm(
                        realm
                                .where(LookupItemContract.class)
                                .equalTo("GroupName", "PurposeOfVisit", Case.INSENSITIVE)
                                .and().equalTo("Active", true)
                                .and()
                                .equalTo("Type", purposeOfVisitType)
                                .findAll()
                                .sort("Sequence", Sort.ASCENDING)));
            } catch (Exception e) {
                // Query failures are only logged and give an empty list. Errors from opening or
                // closing the realm reach the outer catch and are recorded there instead.
                Log.d(TAG, e.toString());
                return new ArrayList<>();
            }
        }
        catch (Exception ex) {
            // Reached when getDefaultInstance or the automatic close throws; the method then falls
            // through to the empty list below.
            Crashlytics.getInstance().recordException(ex);
        }
        return new ArrayList<>();
    }

    /**
     * Returns "Genders" display strings, with the same contract as LookupPersonIdentifierTypes.
     */
    public static String[] LookupGenders(Realm realm) {
        return (realm == null || realm.isClosed())
                ? new String[0]
                : Stream.of(FindLookupItemsByGroupName(realm, "Genders")).map(IDisplayItem::_displaySelect).toArray(String[]::new);
    }

    public static List<IDisplayItem> FindLookupItemsByGroupName(String groupName) {
        // Opens the default realm for one query and closes it. The result is detached, so it
        // outlives the realm.
        Realm realm = Realm.getDefaultInstance();
        List<IDisplayItem> iDisplayItems = FindLookupItemsByGroupName(realm, groupName);
        realm.close();
        return iDisplayItems;
    }

    /**
     * category is matched as a substring, and items whose Category is empty or null match any
     * category. Example: category "Park" matches Category "Parking", "" and null, but not "Meter".
     */
    public static List<IDisplayItem> FindLookupItemsByGroupName(Realm realm, String groupName, String category) {
        if (realm == null || realm.isClosed()) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<IDisplayItem>(realm.copyFromRealm(
                    realm
                            .where(LookupItemContract.class)
                            .equalTo("GroupName", groupName, Case.INSENSITIVE)
                            .and().equalTo("Active", true)
                            .and()
                            .beginGroup()
                                .contains("Category", category)
                                .or()
                                .isEmpty("Category")
                                .or()
                                .isNull("Category")
                            .endGroup()
                            .findAll()
                            .sort("Sequence", Sort.ASCENDING)));
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        // Reached only after an exception, because the try returns on success.
        return new ArrayList<>();
    }

    /**
     * Type is matched exactly, while the group name ignores case.
     */
    public static List<IDisplayItem> FindLookupItemsByGroupNameAndType(Realm realm, String groupName, String typeName) {
        if (realm == null || realm.isClosed()) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<IDisplayItem>(realm.copyFromRealm(
                    realm
                            .where(LookupItemContract.class)
                            .equalTo("GroupName", groupName, Case.INSENSITIVE)
                            .and().equalTo("Type", typeName)
                            .and().equalTo("Active", true)
                            .findAll()
                            .sort("Sequence", Sort.ASCENDING)));
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return new ArrayList<>();
    }

    /**
     * This is the base query that most helpers reuse: case-insensitive group, Active only,
     * ascending Sequence, copied out of Realm so callers may close it afterwards.
     */
    public static List<IDisplayItem> FindLookupItemsByGroupName(Realm realm, String groupName) {
        if (realm == null || realm.isClosed()) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<IDisplayItem>(realm.copyFromRealm(
                realm
                        .where(LookupItemContract.class)
                        .equalTo("GroupName", groupName, Case.INSENSITIVE)
                        .and().equalTo("Active", true)
                        .findAll()
                        .sort("Sequence", Sort.ASCENDING)));
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return new ArrayList<>();
    }

    /**
     * parameterName names a LookupItemContract field, and parameterValue is compared to it with
     * exact case. LookUpAssetMajorColour(String, String) calls this with "Code".
     */
    public static List<IDisplayItem> FindLookupItemsByGroupName(Realm realm, String groupName, String parameterName, String parameterValue) {
        if (realm == null || realm.isClosed()) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<IDisplayItem>(realm.copyFromRealm(
                    realm
                            .where(LookupItemContract.class)
                            .equalTo("GroupName", groupName, Case.INSENSITIVE)
                            .and().equalTo(parameterName, parameterValue)
                            .and().equalTo("Active", true)
                            .findAll()
                            .sort("Sequence", Sort.ASCENDING)));
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return new ArrayList<>();
    }

    /**
     * Returns the same items as LookUpPurposeOfVisit(), but as display strings read from the
     * caller's realm, keeping Sequence order rather than compareTo order.
     */
    public static String[] LookUpPurposeOfVisit(Realm realm) {
        return (realm == null || realm.isClosed())
                ? new String[0]
                : Stream.of(FindLookupItemsByGroupName(realm, "PurposeOfVisit")).map(IDisplayItem::_displaySelect).toArray(String[]::new);
    }

    /**
     * The default realm opened here is closed before the detached items are returned.
     */
    public static List<IDisplayItem> LookUpCaseDeclinedReasonCodes() {
        // Reads group "CaseDeclinedReasonCodes", ordered by Sequence.
        Realm realm = Realm.getDefaultInstance();
        List<IDisplayItem> iDisplayItems = FindLookupItemsByGroupName(realm, "CaseDeclinedReasonCodes");
        realm.close();
        return iDisplayItems;
    }

    /**
     * Returns display strings for the "Amenities" group, or an empty array for a null or closed
     * realm.
     */
    public static String[] LookUpAmenities(Realm realm) {
        return (realm == null || realm.isClosed())
                ? new String[0]
                : Stream.of(FindLookupItemsByGroupName(realm, "Amenities")).map(IDisplayItem::_displaySelect).toArray(String[]::new);
    }

    /**
     * Returns display strings for the "VehicleMakes" group, or an empty array for a null or closed
     * realm.
     */
    public static String[] LookUpVehicleMake(Realm realm) {
        return (realm == null || realm.isClosed())
                ? new String[0]
                : Stream.of(FindLookupItemsByGroupName(realm, "VehicleMakes")).map(IDisplayItem::_displaySelect).toArray(String[]::new);
    }

    /**
     * Returns "" for a null or closed realm, but null when no active row matches or copying
     * throws, so callers can tell the two apart.
     */
    public static String FindLookupItemCodeByGroupNameAndName(Realm realm, String groupName, String name) {
        if (realm == null || realm.isClosed()) {
            return "";
        }
        // Consecutive equalTo calls without and() are still combined as AND by Realm, so both
        // group and name must match, each ignoring case.
        LookupItemContract lookupItemContract = realm
            .where(LookupItemContract.class)
            .equalTo("GroupName", groupName, Case.INSENSITIVE)
            .equalTo("Name", name, Case.INSENSITIVE)
            .and()
            .equalTo("Active", true)
            .findFirst();
        try {
            if (lookupItemContract != null) {
                lookupItemContract = realm.copyFromRealm(lookupItemContract);
            }
            return lookupItemContract == null ? null : lookupItemContract.getCode();
         } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        return null;
    }

    /**
     * Mirrors FindLookupItemCodeByGroupNameAndName with the same ""/null split, but matches Code
     * case-insensitively and returns the Name.
     */
    public static String FindLookupItemNameByGroupNameAndCode(Realm realm, String groupName, String code) {
        if (realm == null || realm.isClosed()) {
            return "";
        }
        LookupItemContract lookupItemContract = realm
                .where(LookupItemContract.class)
                .equalTo("GroupName", groupName, Case.INSENSITIVE)
                .equalTo("Code", code, Case.INSENSITIVE)
                .and()
                .equalTo("Active", true)
                .findFirst();
        try {
            if (lookupItemContract != null) {
                lookupItemContract = realm.copyFromRealm(lookupItemContract);
            }
            return lookupItemContract == null ? null : lookupItemContract.getName();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        return null;
    }

    /**
     * Returns "" for a null or closed realm, and null when no active SupportTicketTypes row has
     * this code.
     */
    public static String LookUpSupportTypeName(Realm realm, String code) {
        return (realm == null || realm.isClosed())
                ? ""
                : FindLookupItemNameByGroupNameAndCode(realm, "SupportTicketTypes", code);
    }

    /**
     * Returns display strings for the "15MinuteDailyIntervals" group in Sequence order.
     */
    public static String[] LookUpAdvancedScheduleTime(Realm realm) {
        return (realm == null || realm.isClosed())
                ? new String[0]
                : Stream.of(FindLookupItemsByGroupName(realm, "15MinuteDailyIntervals")).map(IDisplayItem::_displaySelect).toArray(String[]::new);
    }

    public static String[] LookUpSupportTypes() {
        try {
            // Any exception from opening, querying or closing the realm turns into an empty array.
            try (Realm realm = Realm.getDefaultInstance()) {
                return Stream.of(FindLookupItemsByGroupName(realm, "SupportTicketTypes")).map(IDisplayItem::_displaySelect).toArray(String[]::new);
            }
        }
        catch (Exception ex) {
            return new String[0];
        }
    }

    public static String[] LookUpSupportTicketFeedbackType() {
        try {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Follows the same pattern as LookUpSupportTypes for the
                // "SupportTicketFeedbackTypes" group.
                return Stream.of(FindLookupItemsByGroupName(realm, "SupportTicketFeedbackTypes")).map(IDisplayItem::_displaySelect).toArray(String[]::new);
            }
        }
        catch (Exception ex) {
            return new String[0];
        }
    }

    public static String[] LookUpSupportTypesByCategory(String category, String categoryPrefix) {
        try {
            try (Realm realm = Realm.getDefaultInstance()) {
                // distinct() runs on the raw display strings before stripping, so two entries can
                // still become identical after the cleanup below.
                String[] lookUp = Stream.of(FindLookupItemsByGroupName(realm, "SupportTicketTypes", category)).map(IDisplayItem::_displaySelect).distinct().toArray(String[]::new);
                // Strips category and then categoryPrefix from each string and trims the result.
                // Example: "Parking - Meter" with category "Parking" and prefix "-" becomes " -
                // Meter", then "  Meter", then "Meter". replace removes every occurrence, not only
                // a leading one.
                for (int i=0;i < lookUp.length;i++) {
                   if (lookUp[i].contains(category)) {
                       lookUp[i] = lookUp[i].replace(category, "");
                   }
                   if (lookUp[i].contains(categoryPrefix)) {
                       lookUp[i] = lookUp[i].replace(categoryPrefix, "");
                   }
                   lookUp[i] = lookUp[i].trim();
                }
                return lookUp;
            }
        }
        catch (Exception ex) {
            return new String[0];
        }
    }

    public static String[] LookUpAssetsByCategory(String category, String categoryPrefix) {
        try {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Applies the same category filter and stripping as LookUpSupportTypesByCategory
                // to the "Assets" group.
                String[] lookUp = Stream.of(FindLookupItemsByGroupName(realm, "Assets", category)).map(IDisplayItem::_displaySelect).distinct().toArray(String[]::new);
                for (int i=0;i < lookUp.length;i++) {
                    if (lookUp[i].contains(category)) {
                        lookUp[i] = lookUp[i].replace(category, "");
                    }
                    if (lookUp[i].contains(categoryPrefix)) {
                        lookUp[i] = lookUp[i].replace(categoryPrefix, "");
                    }
                    lookUp[i] = lookUp[i].trim();
                }
                return lookUp;
            }
        }
        catch (Exception ex) {
            return new String[0];
        }
    }
    public static String[] LookUpSupportGroups() {
                 try {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Collects the _category value of each SupportTicketTypes item, with duplicates
                // removed by distinct().
                return Stream.of(FindLookupItemsByGroupName(realm, "SupportTicketTypes")).map(IDisplayItem::_category).distinct().toArray(String[]::new);
            }
        }
        catch (Exception ex) {
            return new String[0];
        }
    }

    /**
     * Returns true as soon as any entry equals either constant ignoring case. Null entries do not
     * match because equalsIgnoreCase(null) is false, and a null array gives false.
     */
    public static boolean hasContraventionsOrTransgressions(String[] categories) {
        if (categories == null) {
            return false;
        }
        for (String c: categories) {
            if (c_Contraventions.equalsIgnoreCase(c) || c_Transgressions.equalsIgnoreCase(c)) {
                return true;
            }
        }
        return false;
    }

    public static void LoadLookUpItems(IAsyncActivity parent, Realm realm, String TAG, boolean preload) {
        // Logs with the caller's TAG parameter, which shadows the class field.
        Log.d(TAG, "Fetch Mobile App Work Item List.");
        // Does nothing when preload is true or when OpenItemData reports no lookup items.
        // Otherwise it passes the caller's realm to RealmHelper.loadLookupItemsFromLastEditDate,
        // whose callback only logs.
        if (!preload) {
            if (OpenItemData.getInstance().hasLookupItems()) {
                try {
                    Log.d(TAG, "Fetch Look up items.");
                    RealmHelper.loadLookupItemsFromLastEditDate(realm, parent, "", () -> {
                        Logger.d(TAG, "loadLookupItemsFromLastEditDate success");
                    });
                } catch (Exception ex) {
                    // Failures are logged and not rethrown, so the caller continues.
                    Logger.e(TAG, "loadLookupItemsFromLastEditDate", ex, true);
                }
            }
        }
    }

    /**
     * Counts only; no objects leave the realm. The realm opened here is closed before returning.
     */
    public static Boolean LookUpHasMajorCategories(String code) {
        // Returns true when at least one active AssetMajorCategory row has exactly this code; any
        // query error gives false.
        Realm realm = Realm.getDefaultInstance();
        if (realm == null || realm.isClosed()) {
            return false;
        }
        try {
            return realm
                    .where(LookupItemContract.class)
                    .equalTo("GroupName", "AssetMajorCategory", Case.INSENSITIVE)
                    .and().equalTo("Code", code)
                    .and().equalTo("Active", true)
                    .findAll()
                    .size() > 0;
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        } finally {
            realm.close();
        }
        return false;
    }

    public static List<IDisplayItem> LookUpAssetMajorCategories(String fromMajorCategory) {
        // Reads the rows under a major category: "VEH" queries group "AssetMinorCategory_VEH",
        // matched case-insensitively.
        Realm realm = Realm.getDefaultInstance();
        if (realm == null || realm.isClosed()) {
            return new ArrayList<IDisplayItem>();
        }
        try {
            return new ArrayList<IDisplayItem>(realm.copyFromRealm(
                    realm
                            .where(LookupItemContract.class)
                            .equalTo("GroupName", "AssetMinorCategory_" + fromMajorCategory, Case.INSENSITIVE)
                            .and().equalTo("Active", true)
                            .findAll()
                            .sort("Sequence", Sort.ASCENDING)));
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        } finally {
            // The finally block runs after copyFromRealm has finished, so the returned list is
            // already detached when the realm closes.
            realm.close();
        }
        return new ArrayList<>();
    }

    public static List<IDisplayItem> LookUpAssetMajorDeleteReasons(String majorCategoryCode) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The group name is built as "AssetMajorCategory_<code>_DeleteReasonCodes". A null
            // code becomes the text "null" through string concatenation.
            return FindLookupItemsByGroupName(realm, "AssetMajorCategory_" + majorCategoryCode + "_DeleteReasonCodes");
        }
        catch (Exception ex) {
        }
        // Reached only if opening or closing the realm throws; that exception is dropped without
        // logging.
        return new ArrayList<>();
    }

    public static List<IDisplayItem> LookUpAssetMajorTypes(String majorCategoryCode) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Builds group "AssetMajorCategory_<code>_Types" and uses the same open, query, close
            // and fallback pattern.
            return FindLookupItemsByGroupName(realm, "AssetMajorCategory_" + majorCategoryCode + "_Types");
        }
        catch (Exception ex) {
        }
        return new ArrayList<>();
    }

    public static List<IDisplayItem> LookUpAssetMinorModels(String minorCategoryCode) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Builds group "AssetMinorCategory_<code>_Models", keyed on a minor rather than a
            // major category code.
            return FindLookupItemsByGroupName(realm, "AssetMinorCategory_" + minorCategoryCode + "_Models");
        }
        catch (Exception ex) {
        }
        return new ArrayList<>();
    }

    public static List<IDisplayItem> LookUpAssetMinorMakes(String minorCategoryCode) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Builds group "AssetMinorCategory_<code>_Makes", keyed on a minor category code.
            return FindLookupItemsByGroupName(realm, "AssetMinorCategory_" + minorCategoryCode + "_Makes");
        }
        catch (Exception ex) {
        }
        return new ArrayList<>();
    }

    public static List<IDisplayItem> LookUpAssetMajorColour(String majorCategoryCode) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Builds group "AssetMajorCategory_<code>_Colours" and returns all active colours in
            // Sequence order.
            return FindLookupItemsByGroupName(realm, "AssetMajorCategory_" + majorCategoryCode + "_Colours");
        }
        catch (Exception ex) {
        }
        return new ArrayList<>();
    }

    public static List<IDisplayItem> LookUpAssetMajorColour(String majorCategoryCode, String colourCode) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Narrows the colour group to rows whose Code equals colourCode with exact case.
            return FindLookupItemsByGroupName(realm, "AssetMajorCategory_" + majorCategoryCode + "_Colours", "Code", colourCode);
        }
        catch (Exception ex) {
        }
        return new ArrayList<>();
    }
}
