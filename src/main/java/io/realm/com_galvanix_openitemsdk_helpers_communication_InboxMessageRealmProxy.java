/*
 * Implements the managed form of InboxMessage, a table of 26 persisted columns keyed by the string
 * primary key messageGuid. A proxy instance is bound to one stored row: it takes the realm, row
 * and column keys from the thread-local object context when it is built, and each accessor then
 * reads or writes that row after checking that the realm is still usable. The static methods move
 * data into the table by several routes: JSON objects or streams, copies of unmanaged objects
 * through an object builder, and fast inserts that write native cells directly. Each route looks
 * up the primary key first to decide between creating a new row, reusing an existing one or
 * failing on a duplicate. The reverse route, createDetachedCopy, copies a managed row back into a
 * plain InboxMessage.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses InboxMessage, so code written against the model class gets this proxy for stored
 * objects and every realmGet$/realmSet$ call is redirected to the row instead of to plain fields.
 */
public class com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy extends InboxMessage
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface {

  /**
   * Maps each persisted property to its column key in the open schema. The accessors read the keys
   * through the columnInfo field on every call, so a copy with new keys changes where they read
   * and write without touching any other code.
   */
  static final class InboxMessageColumnInfo extends ColumnInfo {
    /**
     * Column key of the primary key; every lookup in the create, copy and insert paths searches
     * this column to find an existing row.
     */
    long messageGuidColKey;
    long subjectColKey;
    long bodyColKey;
    long fileURLColKey;
    long messageTagColKey;
    long thumbnailColKey;
    long messageTypeColKey;
    long responseOptionsColKey;
    long responseOptionSelectedColKey;
    long lastModifiedDateColKey;
    long creationDateColKey;
    long creationDateStringColKey;
    long Link1NameColKey;
    long Link1UrlColKey;
    long Link2NameColKey;
    long Link2UrlColKey;
    long Attachment1UrlColKey;
    long Attachment2UrlColKey;
    long Attachment3UrlColKey;
    long Attachment4UrlColKey;
    long Attachment5UrlColKey;
    long isReadColKey;
    long isReceivedColKey;
    long isMarkedAsDeletedColKey;
    long isActiveColKey;
    long isSyncedColKey;

    /**
     * Resolves all 26 column keys from the live schema by property name; the class entry it reads
     * must exist under the name InboxMessage.
     */
    InboxMessageColumnInfo(OsSchemaInfo schemaInfo) {
      // 26 matches the number of key fields below and the number of properties declared in
      // createExpectedObjectSchemaInfo; adding a property means raising all three together.
      super(26);
      // The class name here must match the one passed to the schema builder and returned by
      // getSimpleClassName, or the lookup finds no class entry.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InboxMessage");
      // The same string is given as both the Java field name and the stored column name because no
      // property has an alias, so both names resolve to the same column.
      this.messageGuidColKey = addColumnDetails("messageGuid", "messageGuid", objectSchemaInfo);
      this.subjectColKey = addColumnDetails("subject", "subject", objectSchemaInfo);
      this.bodyColKey = addColumnDetails("body", "body", objectSchemaInfo);
      this.fileURLColKey = addColumnDetails("fileURL", "fileURL", objectSchemaInfo);
      this.messageTagColKey = addColumnDetails("messageTag", "messageTag", objectSchemaInfo);
      this.thumbnailColKey = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
      this.messageTypeColKey = addColumnDetails("messageType", "messageType", objectSchemaInfo);
      this.responseOptionsColKey = addColumnDetails("responseOptions", "responseOptions", objectSchemaInfo);
      this.responseOptionSelectedColKey = addColumnDetails("responseOptionSelected", "responseOptionSelected", objectSchemaInfo);
      this.lastModifiedDateColKey = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
      this.creationDateColKey = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
      this.creationDateStringColKey = addColumnDetails("creationDateString", "creationDateString", objectSchemaInfo);
      this.Link1NameColKey = addColumnDetails("Link1Name", "Link1Name", objectSchemaInfo);
      this.Link1UrlColKey = addColumnDetails("Link1Url", "Link1Url", objectSchemaInfo);
      this.Link2NameColKey = addColumnDetails("Link2Name", "Link2Name", objectSchemaInfo);
      this.Link2UrlColKey = addColumnDetails("Link2Url", "Link2Url", objectSchemaInfo);
      this.Attachment1UrlColKey = addColumnDetails("Attachment1Url", "Attachment1Url", objectSchemaInfo);
      this.Attachment2UrlColKey = addColumnDetails("Attachment2Url", "Attachment2Url", objectSchemaInfo);
      this.Attachment3UrlColKey = addColumnDetails("Attachment3Url", "Attachment3Url", objectSchemaInfo);
      this.Attachment4UrlColKey = addColumnDetails("Attachment4Url", "Attachment4Url", objectSchemaInfo);
      this.Attachment5UrlColKey = addColumnDetails("Attachment5Url", "Attachment5Url", objectSchemaInfo);
      this.isReadColKey = addColumnDetails("isRead", "isRead", objectSchemaInfo);
      this.isReceivedColKey = addColumnDetails("isReceived", "isReceived", objectSchemaInfo);
      this.isMarkedAsDeletedColKey = addColumnDetails("isMarkedAsDeleted", "isMarkedAsDeleted", objectSchemaInfo);
      this.isActiveColKey = addColumnDetails("isActive", "isActive", objectSchemaInfo);
      this.isSyncedColKey = addColumnDetails("isSynced", "isSynced", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean); the base class receives the mutable flag and copy
     * then fills in this subclass's 26 keys.
     */
    InboxMessageColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      // The base constructor only copies the base state, so without this call every column key of
      // the new instance would stay 0.
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new InboxMessageColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final InboxMessageColumnInfo src = (InboxMessageColumnInfo) rawSrc;
      final InboxMessageColumnInfo dst = (InboxMessageColumnInfo) rawDst;
      // Every key field must appear in this list; a field left out here would read as 0 in any
      // copy and send that accessor to the wrong column.
      dst.messageGuidColKey = src.messageGuidColKey;
      dst.subjectColKey = src.subjectColKey;
      dst.bodyColKey = src.bodyColKey;
      dst.fileURLColKey = src.fileURLColKey;
      dst.messageTagColKey = src.messageTagColKey;
      dst.thumbnailColKey = src.thumbnailColKey;
      dst.messageTypeColKey = src.messageTypeColKey;
      dst.responseOptionsColKey = src.responseOptionsColKey;
      dst.responseOptionSelectedColKey = src.responseOptionSelectedColKey;
      dst.lastModifiedDateColKey = src.lastModifiedDateColKey;
      dst.creationDateColKey = src.creationDateColKey;
      dst.creationDateStringColKey = src.creationDateStringColKey;
      dst.Link1NameColKey = src.Link1NameColKey;
      dst.Link1UrlColKey = src.Link1UrlColKey;
      dst.Link2NameColKey = src.Link2NameColKey;
      dst.Link2UrlColKey = src.Link2UrlColKey;
      dst.Attachment1UrlColKey = src.Attachment1UrlColKey;
      dst.Attachment2UrlColKey = src.Attachment2UrlColKey;
      dst.Attachment3UrlColKey = src.Attachment3UrlColKey;
      dst.Attachment4UrlColKey = src.Attachment4UrlColKey;
      dst.Attachment5UrlColKey = src.Attachment5UrlColKey;
      dst.isReadColKey = src.isReadColKey;
      dst.isReceivedColKey = src.isReceivedColKey;
      dst.isMarkedAsDeletedColKey = src.isMarkedAsDeletedColKey;
      dst.isActiveColKey = src.isActiveColKey;
      dst.isSyncedColKey = src.isSyncedColKey;
    }
  }

  /**
   * Passed as the alias argument for the class and for each property in the schema builder below.
   */
  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads; NO_ALIAS is a constant declared just above, so it already has
   * its value when this initializer runs.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the bound row; set only by realm$injectObjectContext, and every accessor
   * dereferences it.
   */
  private InboxMessageColumnInfo columnInfo;
  /**
   * Holds the realm, row, construction flag, default-value flag and excluded fields for this
   * instance. It stays null until realm$injectObjectContext runs, so an accessor reached before
   * that fails with a NullPointerException.
   */
  private ProxyState<InboxMessage> proxyState;

  /**
   * Package-private; new proxies are made only inside this class, each time right after the
   * thread-local object context has been set with the target row.
   */
  com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy() {
    // Relies on proxyState already being set from the object context; this call ends the
    // construction phase, after which setters write through the row instead of taking the
    // construction branch.
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy to the row that the calling code placed in BaseRealm.objectContext for the
   * current thread.
   */
  @Override
  public void realm$injectObjectContext() {
    // Makes the call idempotent: once bound, a proxy is never re-pointed to another row even if
    // the context has changed since.
    if (this.proxyState != null) {
      return;
    }
    // The context is thread-local, so it must be filled on this thread just before construction,
    // as newProxyInstance and the lookup blocks do, and cleared afterwards.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context holds InboxMessage column info; the callers in this class
    // always pass the info registered for InboxMessage.class.
    this.columnInfo = (InboxMessageColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<InboxMessage>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether setters called during construction write their values to the row
    // or return without writing.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key cell of the bound row; checkIfValid first fails if the realm is closed
   * or used from the wrong thread.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$messageGuid() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageGuidColKey);
  }

  /**
   * During construction this returns without writing, since the primary key was fixed when the row
   * was created. At any later time it throws, so the key of a stored message cannot be changed
   * through the proxy.
   */
  @Override
  public void realmSet$messageGuid(String value) {
    if (proxyState.isUnderConstruction()) {
      return;
    }
    // Primary key fields are not allowed to be changed once set.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'messageGuid' cannot be changed after object was created.");
  }

  /**
   * Returns the subject cell as stored; a null cell is handed back as it is.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$subject() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectColKey);
  }

  /**
   * Two paths share one rule: null becomes setNull and anything else becomes setString. While the
   * object is being built, the value goes straight to the table for the row's object key;
   * afterwards, the realm is checked and the row itself is written.
   */
  @Override
  public void realmSet$subject(String value) {
    if (proxyState.isUnderConstruction()) {
      // When defaults are not accepted, values assigned during construction are dropped, so the
      // row keeps what the creating call already stored.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Uses the table plus object key rather than the row's own setters, passing true as the
      // trailing flag, which marks the writes done during construction.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.subjectColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.subjectColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    // Outside construction every write needs a usable realm; this throws on a closed realm or a
    // call from a thread other than the owning one.
    proxyState.getRealm$realm().checkIfValid();
    // Null is written as an explicit null cell; this works because the schema declares subject as
    // a nullable string.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.subjectColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.subjectColKey, value);
    }
  }

  /**
   * Reads the body column through the same key and validity check pattern as the other string
   * getters.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$body() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyColKey);
  }

  /**
   * Same two-phase write as realmSet$subject, applied to the body column; null clears the cell.
   */
  @Override
  public void realmSet$body(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.bodyColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.bodyColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.bodyColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.bodyColKey, value);
    }
  }

  /**
   * Returns fileURL as stored, with no parsing or checks on its format.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$fileURL() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileURLColKey);
  }

  /**
   * Writes fileURL with the same construction and null handling as the other optional strings.
   */
  @Override
  public void realmSet$fileURL(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.fileURLColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.fileURLColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fileURLColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.fileURLColKey, value);
    }
  }

  /**
   * Returns the messageTag cell; null when nothing was stored.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$messageTag() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageTagColKey);
  }

  /**
   * Writes messageTag; during construction it respects the default-value flag and otherwise
   * requires a usable realm.
   */
  @Override
  public void realmSet$messageTag(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.messageTagColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.messageTagColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.messageTagColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.messageTagColKey, value);
    }
  }

  /**
   * Returns the thumbnail string stored in the row.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$thumbnail() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailColKey);
  }

  /**
   * Writes thumbnail; a null value stores a null cell rather than an empty string.
   */
  @Override
  public void realmSet$thumbnail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.thumbnailColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.thumbnailColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.thumbnailColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.thumbnailColKey, value);
    }
  }

  /**
   * Returns messageType as a plain string; nothing in this class restricts its values.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$messageType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageTypeColKey);
  }

  /**
   * Writes messageType through the shared two-phase pattern.
   */
  @Override
  public void realmSet$messageType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.messageTypeColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.messageTypeColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.messageTypeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.messageTypeColKey, value);
    }
  }

  /**
   * Returns responseOptions exactly as stored, as one string.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$responseOptions() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.responseOptionsColKey);
  }

  /**
   * Writes responseOptions; the value is stored whole, without splitting.
   */
  @Override
  public void realmSet$responseOptions(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.responseOptionsColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.responseOptionsColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.responseOptionsColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.responseOptionsColKey, value);
    }
  }

  /**
   * Returns responseOptionSelected as stored.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$responseOptionSelected() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.responseOptionSelectedColKey);
  }

  /**
   * Writes responseOptionSelected with the same null and construction handling as the other string
   * setters.
   */
  @Override
  public void realmSet$responseOptionSelected(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.responseOptionSelectedColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.responseOptionSelectedColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.responseOptionSelectedColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.responseOptionSelectedColKey, value);
    }
  }

  /**
   * Checks for null before reading, so a missing timestamp comes back as a Java null and is never
   * turned into a Date.
   */
  @SuppressWarnings("cast")
  @Override
  public Date realmGet$lastModifiedDate() {
    proxyState.getRealm$realm().checkIfValid();
    // Without this check, a null date cell would reach getDate; the nullable DATE column declared
    // in the schema makes this branch reachable.
    if (proxyState.getRow$realm().isNull(columnInfo.lastModifiedDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastModifiedDateColKey);
  }

  /**
   * Date setter; null clears the cell, otherwise setDate stores the Date's moment. It follows the
   * same construction and default-value rules as the string setters.
   */
  @Override
  public void realmSet$lastModifiedDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.lastModifiedDateColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setDate(columnInfo.lastModifiedDateColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastModifiedDateColKey);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.lastModifiedDateColKey, value);
    }
  }

  /**
   * Same null-first read as lastModifiedDate, for the creationDate column.
   */
  @SuppressWarnings("cast")
  @Override
  public Date realmGet$creationDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.creationDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateColKey);
  }

  /**
   * Writes creationDate; it is independent of creationDateString, and neither setter updates the
   * other.
   */
  @Override
  public void realmSet$creationDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.creationDateColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setDate(columnInfo.creationDateColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.creationDateColKey);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.creationDateColKey, value);
    }
  }

  /**
   * Returns the separate string column creationDateString; it is not derived from creationDate.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$creationDateString() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creationDateStringColKey);
  }

  /**
   * Writes creationDateString; nothing here keeps it in line with the creationDate column.
   */
  @Override
  public void realmSet$creationDateString(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.creationDateStringColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.creationDateStringColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.creationDateStringColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.creationDateStringColKey, value);
    }
  }

  /**
   * Returns Link1Name; the link name and URL columns are independent, and either can be null
   * alone.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Link1Name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Link1NameColKey);
  }

  /**
   * Writes Link1Name with the shared string pattern.
   */
  @Override
  public void realmSet$Link1Name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Link1NameColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Link1NameColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Link1NameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Link1NameColKey, value);
    }
  }

  /**
   * Returns Link1Url as stored.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Link1Url() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Link1UrlColKey);
  }

  /**
   * Writes Link1Url; a null value clears only this column.
   */
  @Override
  public void realmSet$Link1Url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Link1UrlColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Link1UrlColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Link1UrlColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Link1UrlColKey, value);
    }
  }

  /**
   * Returns Link2Name.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Link2Name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Link2NameColKey);
  }

  /**
   * Writes Link2Name through the shared string pattern.
   */
  @Override
  public void realmSet$Link2Name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Link2NameColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Link2NameColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Link2NameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Link2NameColKey, value);
    }
  }

  /**
   * Returns Link2Url.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Link2Url() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Link2UrlColKey);
  }

  /**
   * Writes Link2Url; null stores an explicit null cell.
   */
  @Override
  public void realmSet$Link2Url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Link2UrlColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Link2UrlColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Link2UrlColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Link2UrlColKey, value);
    }
  }

  /**
   * Returns the first of five separate attachment URL columns; each is read on its own.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Attachment1Url() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Attachment1UrlColKey);
  }

  /**
   * Writes Attachment1Url; setting one attachment slot never affects the others.
   */
  @Override
  public void realmSet$Attachment1Url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Attachment1UrlColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Attachment1UrlColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Attachment1UrlColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Attachment1UrlColKey, value);
    }
  }

  /**
   * Returns Attachment2Url.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Attachment2Url() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Attachment2UrlColKey);
  }

  /**
   * Writes Attachment2Url with the shared string pattern.
   */
  @Override
  public void realmSet$Attachment2Url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Attachment2UrlColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Attachment2UrlColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Attachment2UrlColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Attachment2UrlColKey, value);
    }
  }

  /**
   * Returns Attachment3Url.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Attachment3Url() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Attachment3UrlColKey);
  }

  /**
   * Writes Attachment3Url with the shared string pattern.
   */
  @Override
  public void realmSet$Attachment3Url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Attachment3UrlColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Attachment3UrlColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Attachment3UrlColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Attachment3UrlColKey, value);
    }
  }

  /**
   * Returns Attachment4Url.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Attachment4Url() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Attachment4UrlColKey);
  }

  /**
   * Writes Attachment4Url with the shared string pattern.
   */
  @Override
  public void realmSet$Attachment4Url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Attachment4UrlColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Attachment4UrlColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Attachment4UrlColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Attachment4UrlColKey, value);
    }
  }

  /**
   * Returns Attachment5Url, the last attachment slot.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$Attachment5Url() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Attachment5UrlColKey);
  }

  /**
   * Writes Attachment5Url with the shared string pattern.
   */
  @Override
  public void realmSet$Attachment5Url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.Attachment5UrlColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.Attachment5UrlColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Attachment5UrlColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.Attachment5UrlColKey, value);
    }
  }

  /**
   * Boolean getter with no null branch: the schema marks isRead as required, so the cell always
   * holds true or false.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isRead() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isReadColKey);
  }

  /**
   * The primitive parameter cannot be null, so both phases call setBoolean directly with no null
   * branch.
   */
  @Override
  public void realmSet$isRead(boolean value) {
    if (proxyState.isUnderConstruction()) {
      // As with the other setters, a value assigned during construction is dropped when defaults
      // are not accepted.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
        row$realm.getTable().setBoolean(columnInfo.isReadColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isReadColKey, value);
  }

  /**
   * Returns the required isReceived flag.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isReceived() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isReceivedColKey);
  }

  /**
   * Writes isReceived; same two phases as isRead.
   */
  @Override
  public void realmSet$isReceived(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
        row$realm.getTable().setBoolean(columnInfo.isReceivedColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isReceivedColKey, value);
  }

  /**
   * Returns the required isMarkedAsDeleted flag; the row itself stays in the table whatever this
   * value is.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isMarkedAsDeleted() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMarkedAsDeletedColKey);
  }

  /**
   * Writes isMarkedAsDeleted; this only changes the flag and never removes the row.
   */
  @Override
  public void realmSet$isMarkedAsDeleted(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
        row$realm.getTable().setBoolean(columnInfo.isMarkedAsDeletedColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isMarkedAsDeletedColKey, value);
  }

  /**
   * Returns the required isActive flag.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isActive() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isActiveColKey);
  }

  /**
   * Writes isActive through the same boolean pattern.
   */
  @Override
  public void realmSet$isActive(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
        row$realm.getTable().setBoolean(columnInfo.isActiveColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isActiveColKey, value);
  }

  /**
   * Returns the required isSynced flag.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isSynced() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSyncedColKey);
  }

  /**
   * Writes isSynced; nothing in this class sets it automatically, so callers own its value.
   */
  @Override
  public void realmSet$isSynced(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
        row$realm.getTable().setBoolean(columnInfo.isSyncedColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isSyncedColKey, value);
  }

  /**
   * Describes the schema the stored table is expected to have: 26 persisted properties in the same
   * order as the column key fields above.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Arguments per property: alias, name, type, primary key, indexed, required
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "InboxMessage", false, 26, 0);
    // messageGuid is the only property with the primary key argument set to true, and its required
    // argument is false, so a null key is permitted by the schema.
    builder.addPersistedProperty(NO_ALIAS, "messageGuid", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty(NO_ALIAS, "subject", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "body", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "fileURL", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "messageTag", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "thumbnail", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "messageType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "responseOptions", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "responseOptionSelected", RealmFieldType.STRING, false, false, false);
    // The two dates use the DATE type and are optional, which is why their getters and setters
    // handle null.
    builder.addPersistedProperty(NO_ALIAS, "lastModifiedDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "creationDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "creationDateString", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Link1Name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Link1Url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Link2Name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Link2Url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Attachment1Url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Attachment2Url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Attachment3Url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Attachment4Url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "Attachment5Url", RealmFieldType.STRING, false, false, false);
    // The five booleans are the only properties with required set to true; the JSON paths below
    // reject null for exactly these fields.
    builder.addPersistedProperty(NO_ALIAS, "isRead", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "isReceived", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "isMarkedAsDeleted", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "isActive", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "isSynced", RealmFieldType.BOOLEAN, false, false, true);
    // The finished description is kept in expectedObjectSchemaInfo and returned by
    // getExpectedObjectSchemaInfo without being rebuilt.
    return builder.build();
  }

  /**
   * Returns the single instance built when the class loaded; every caller gets the same object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Factory for the column key map; the schema passed in must already contain the InboxMessage
   * class.
   */
  public static InboxMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new InboxMessageColumnInfo(schemaInfo);
  }

  /**
   * The class name used for schema lookups; it must match the string in the column info
   * constructor and the schema builder.
   */
  public static String getSimpleClassName() {
    return "InboxMessage";
  }

  /**
   * Builds or reuses a managed object from a JSON object, then copies every field that is present.
   * Keys that are absent leave the current values alone, keys that are null clear nullable fields,
   * and a null for a required boolean throws IllegalArgumentException.
   */
  public static InboxMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // Nothing is excluded when creating through JSON, so every field starts from the object
    // creation's normal values.
    final List<String> excludeFields = Collections.<String> emptyList();
    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy obj = null;
    // Only when update is true is an existing row with the same primary key looked for and reused;
    // otherwise a new object is always created.
    if (update) {
      Table table = realm.getTable(InboxMessage.class);
      InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
      long pkColumnKey = columnInfo.messageGuidColKey;
      long rowIndex = Table.NO_MATCH;
      // With org.json, isNull is true both for an explicit null and for an absent key, so a JSON
      // object without messageGuid searches for a row whose key is null.
      if (json.isNull("messageGuid")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("messageGuid"));
      }
      // For example, with update true and messageGuid "m1" already stored, the row is found here,
      // the new proxy is bound to it, and the field loop below overwrites only the keys that the
      // JSON contains.
      if (rowIndex != Table.NO_MATCH) {
        // The thread-local context is filled only for the single constructor call and cleared in
        // finally, so a failure during construction cannot leave a stale row behind for the next
        // proxy on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The false argument means defaults are not accepted, so field initializers running
          // during construction cannot overwrite the existing row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InboxMessage.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched the key; from here on a new row is created.
    if (obj == null) {
      // has() is true for an explicit null, so {"messageGuid": null} creates an object with a null
      // key, while a JSON object without the key at all is rejected below.
      if (json.has("messageGuid")) {
        if (json.isNull("messageGuid")) {
          // The true argument asks for the default values to be applied to the new row; the
          // primary key is fixed at creation, before any field is copied below.
          obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy) realm.createObjectInternal(InboxMessage.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy) realm.createObjectInternal(InboxMessage.class, json.getString("messageGuid"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageGuid'.");
      }
    }

    // All field writes go through the accessor interface, which the proxy implements, so each one
    // passes through the setters and their validity checks.
    final com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) obj;
    // Each optional field follows the same rule: absent means untouched, null means cleared, and
    // otherwise the string from getString is stored.
    if (json.has("subject")) {
      if (json.isNull("subject")) {
        objProxy.realmSet$subject(null);
      } else {
        objProxy.realmSet$subject((String) json.getString("subject"));
      }
    }
    if (json.has("body")) {
      if (json.isNull("body")) {
        objProxy.realmSet$body(null);
      } else {
        objProxy.realmSet$body((String) json.getString("body"));
      }
    }
    if (json.has("fileURL")) {
      if (json.isNull("fileURL")) {
        objProxy.realmSet$fileURL(null);
      } else {
        objProxy.realmSet$fileURL((String) json.getString("fileURL"));
      }
    }
    if (json.has("messageTag")) {
      if (json.isNull("messageTag")) {
        objProxy.realmSet$messageTag(null);
      } else {
        objProxy.realmSet$messageTag((String) json.getString("messageTag"));
      }
    }
    if (json.has("thumbnail")) {
      if (json.isNull("thumbnail")) {
        objProxy.realmSet$thumbnail(null);
      } else {
        objProxy.realmSet$thumbnail((String) json.getString("thumbnail"));
      }
    }
    if (json.has("messageType")) {
      if (json.isNull("messageType")) {
        objProxy.realmSet$messageType(null);
      } else {
        objProxy.realmSet$messageType((String) json.getString("messageType"));
      }
    }
    if (json.has("responseOptions")) {
      if (json.isNull("responseOptions")) {
        objProxy.realmSet$responseOptions(null);
      } else {
        objProxy.realmSet$responseOptions((String) json.getString("responseOptions"));
      }
    }
    if (json.has("responseOptionSelected")) {
      if (json.isNull("responseOptionSelected")) {
        objProxy.realmSet$responseOptionSelected(null);
      } else {
        objProxy.realmSet$responseOptionSelected((String) json.getString("responseOptionSelected"));
      }
    }
    // Dates accept two JSON forms, chosen by the runtime type of the value.
    if (json.has("lastModifiedDate")) {
      if (json.isNull("lastModifiedDate")) {
        objProxy.realmSet$lastModifiedDate(null);
      } else {
        // A string is parsed by JsonUtils.stringToDate; any other value is read with getLong as
        // milliseconds, so {"lastModifiedDate": 1500} stores new Date(1500).
        Object timestamp = json.get("lastModifiedDate");
        if (timestamp instanceof String) {
          objProxy.realmSet$lastModifiedDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$lastModifiedDate(new Date(json.getLong("lastModifiedDate")));
        }
      }
    }
    // Same two-form parsing as lastModifiedDate, for creationDate.
    if (json.has("creationDate")) {
      if (json.isNull("creationDate")) {
        objProxy.realmSet$creationDate(null);
      } else {
        Object timestamp = json.get("creationDate");
        if (timestamp instanceof String) {
          objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$creationDate(new Date(json.getLong("creationDate")));
        }
      }
    }
    if (json.has("creationDateString")) {
      if (json.isNull("creationDateString")) {
        objProxy.realmSet$creationDateString(null);
      } else {
        objProxy.realmSet$creationDateString((String) json.getString("creationDateString"));
      }
    }
    if (json.has("Link1Name")) {
      if (json.isNull("Link1Name")) {
        objProxy.realmSet$Link1Name(null);
      } else {
        objProxy.realmSet$Link1Name((String) json.getString("Link1Name"));
      }
    }
    if (json.has("Link1Url")) {
      if (json.isNull("Link1Url")) {
        objProxy.realmSet$Link1Url(null);
      } else {
        objProxy.realmSet$Link1Url((String) json.getString("Link1Url"));
      }
    }
    if (json.has("Link2Name")) {
      if (json.isNull("Link2Name")) {
        objProxy.realmSet$Link2Name(null);
      } else {
        objProxy.realmSet$Link2Name((String) json.getString("Link2Name"));
      }
    }
    if (json.has("Link2Url")) {
      if (json.isNull("Link2Url")) {
        objProxy.realmSet$Link2Url(null);
      } else {
        objProxy.realmSet$Link2Url((String) json.getString("Link2Url"));
      }
    }
    if (json.has("Attachment1Url")) {
      if (json.isNull("Attachment1Url")) {
        objProxy.realmSet$Attachment1Url(null);
      } else {
        objProxy.realmSet$Attachment1Url((String) json.getString("Attachment1Url"));
      }
    }
    if (json.has("Attachment2Url")) {
      if (json.isNull("Attachment2Url")) {
        objProxy.realmSet$Attachment2Url(null);
      } else {
        objProxy.realmSet$Attachment2Url((String) json.getString("Attachment2Url"));
      }
    }
    if (json.has("Attachment3Url")) {
      if (json.isNull("Attachment3Url")) {
        objProxy.realmSet$Attachment3Url(null);
      } else {
        objProxy.realmSet$Attachment3Url((String) json.getString("Attachment3Url"));
      }
    }
    if (json.has("Attachment4Url")) {
      if (json.isNull("Attachment4Url")) {
        objProxy.realmSet$Attachment4Url(null);
      } else {
        objProxy.realmSet$Attachment4Url((String) json.getString("Attachment4Url"));
      }
    }
    if (json.has("Attachment5Url")) {
      if (json.isNull("Attachment5Url")) {
        objProxy.realmSet$Attachment5Url(null);
      } else {
        objProxy.realmSet$Attachment5Url((String) json.getString("Attachment5Url"));
      }
    }
    // Required booleans cannot be cleared; a JSON null here throws even though the object may
    // already exist in the realm.
    if (json.has("isRead")) {
      if (json.isNull("isRead")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
      } else {
        // getBoolean converts the JSON value; a value it cannot read as a boolean makes it throw
        // JSONException out of this method.
        objProxy.realmSet$isRead((boolean) json.getBoolean("isRead"));
      }
    }
    if (json.has("isReceived")) {
      if (json.isNull("isReceived")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isReceived' to null.");
      } else {
        objProxy.realmSet$isReceived((boolean) json.getBoolean("isReceived"));
      }
    }
    if (json.has("isMarkedAsDeleted")) {
      if (json.isNull("isMarkedAsDeleted")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isMarkedAsDeleted' to null.");
      } else {
        objProxy.realmSet$isMarkedAsDeleted((boolean) json.getBoolean("isMarkedAsDeleted"));
      }
    }
    if (json.has("isActive")) {
      if (json.isNull("isActive")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
      } else {
        objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
      }
    }
    if (json.has("isSynced")) {
      if (json.isNull("isSynced")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
      } else {
        objProxy.realmSet$isSynced((boolean) json.getBoolean("isSynced"));
      }
    }
    // Returns the managed proxy, whether it was reused or created here.
    return obj;
  }

  /**
   * Reads one JSON object from a stream into a plain InboxMessage, then stores it with
   * copyToRealmOrUpdate, so an existing row with the same key is updated. Unknown names are
   * skipped, and the primary key must appear somewhere in the object.
   */
  public static InboxMessage createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    // A plain object, not a proxy, so the realmSet$ calls below run on InboxMessage's own
    // accessors and the proxy rule against changing the primary key does not apply.
    final InboxMessage obj = new InboxMessage();
    // The cast relies on InboxMessage itself implementing the accessor interface.
    final com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) obj;
    // Expects the reader to be positioned at the start of an object; the matching endObject call
    // comes after the loop.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Fields may arrive in any order; each name is checked against the list of properties and
      // its value is consumed exactly once.
      if (name.equals("messageGuid")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$messageGuid((String) reader.nextString());
        } else {
          // The null token must be consumed with skipValue before moving on, or the next nextName
          // call would land on the null value instead of the next name.
          reader.skipValue();
          objProxy.realmSet$messageGuid(null);
        }
        // Set for a null key as well, so {"messageGuid": null} passes the check after the loop
        // while an object without the name fails it.
        jsonHasPrimaryKey = true;
      } else if (name.equals("subject")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$subject((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$subject(null);
        }
      } else if (name.equals("body")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$body((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$body(null);
        }
      } else if (name.equals("fileURL")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fileURL((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$fileURL(null);
        }
      } else if (name.equals("messageTag")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$messageTag((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$messageTag(null);
        }
      } else if (name.equals("thumbnail")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$thumbnail((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$thumbnail(null);
        }
      } else if (name.equals("messageType")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$messageType((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$messageType(null);
        }
      } else if (name.equals("responseOptions")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$responseOptions((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$responseOptions(null);
        }
      } else if (name.equals("responseOptionSelected")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$responseOptionSelected((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$responseOptionSelected(null);
        }
      } else if (name.equals("lastModifiedDate")) {
        // Dates come in three forms: null clears the field, a number is taken as milliseconds, and
        // anything else is read as a string and parsed.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lastModifiedDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // nextLong consumes the value even when it is not used, so the reader stays in step with
          // the JSON.
          long timestamp = reader.nextLong();
          // Only values of 0 or more are stored; for example -5 is read and dropped, leaving
          // lastModifiedDate at whatever the new InboxMessage holds.
          if (timestamp > -1) {
            objProxy.realmSet$lastModifiedDate(new Date(timestamp));
          }
        } else {
          // A string is handed to JsonUtils.stringToDate; a token that cannot be read as a string
          // makes nextString throw.
          objProxy.realmSet$lastModifiedDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("creationDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$creationDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          // Same rule as lastModifiedDate: a negative creationDate number is consumed but not
          // stored.
          if (timestamp > -1) {
            objProxy.realmSet$creationDate(new Date(timestamp));
          }
        } else {
          objProxy.realmSet$creationDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("creationDateString")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$creationDateString((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$creationDateString(null);
        }
      } else if (name.equals("Link1Name")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Link1Name((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Link1Name(null);
        }
      } else if (name.equals("Link1Url")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Link1Url((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Link1Url(null);
        }
      } else if (name.equals("Link2Name")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Link2Name((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Link2Name(null);
        }
      } else if (name.equals("Link2Url")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Link2Url((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Link2Url(null);
        }
      } else if (name.equals("Attachment1Url")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Attachment1Url((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Attachment1Url(null);
        }
      } else if (name.equals("Attachment2Url")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Attachment2Url((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Attachment2Url(null);
        }
      } else if (name.equals("Attachment3Url")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Attachment3Url((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Attachment3Url(null);
        }
      } else if (name.equals("Attachment4Url")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Attachment4Url((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Attachment4Url(null);
        }
      } else if (name.equals("Attachment5Url")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Attachment5Url((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$Attachment5Url(null);
        }
      } else if (name.equals("isRead")) {
        // The null is skipped before throwing, so the reader is already past this value when the
        // IllegalArgumentException leaves the method.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
        } else {
          // nextBoolean accepts only a JSON true or false token; any other token makes it throw.
          objProxy.realmSet$isRead((boolean) reader.nextBoolean());
        }
      } else if (name.equals("isReceived")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isReceived' to null.");
        } else {
          objProxy.realmSet$isReceived((boolean) reader.nextBoolean());
        }
      } else if (name.equals("isMarkedAsDeleted")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isMarkedAsDeleted' to null.");
        } else {
          objProxy.realmSet$isMarkedAsDeleted((boolean) reader.nextBoolean());
        }
      } else if (name.equals("isActive")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
        } else {
          objProxy.realmSet$isActive((boolean) reader.nextBoolean());
        }
      } else if (name.equals("isSynced")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
        } else {
          objProxy.realmSet$isSynced((boolean) reader.nextBoolean());
        }
      } else {
        // Names that are not properties are skipped whole, including nested objects or arrays, so
        // extra keys in the JSON are tolerated.
        reader.skipValue();
      }
    }
    // Consumes the closing brace; it runs only when the loop finished without throwing.
    reader.endObject();
    // Checked only after the whole object has been read, so a missing key is reported after the
    // stream has already been consumed past this object.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageGuid'.");
    }
    // copyToRealmOrUpdate stores the plain object, updating an existing row with the same
    // messageGuid or creating one, and returns the managed result.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy. The context is set with no excluded fields and with
   * defaults not accepted, so construction does not write to the row.
   */
  static com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Must come before the constructor call, because construction reads the realm, row and column
    // info from this thread-local context.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(InboxMessage.class), false, Collections.<String>emptyList());
    io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy();
    // Cleared right after construction so the next proxy created on this thread cannot pick up
    // this row by accident. Unlike the lookup paths, this is not wrapped in finally.
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point used when copying an object into the realm. An object already managed by this same
   * realm is returned as it is; otherwise the primary key decides between updating the matching
   * row and copying into a new one.
   */
  public static InboxMessage copyOrUpdate(Realm realm, InboxMessageColumnInfo columnInfo, InboxMessage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Applies only to live managed objects: frozen objects and plain unmanaged objects skip these
    // checks and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      // A managed object can be read only on its own realm's thread, so an object from another
      // thread is rejected before any field is read.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
      // Same file path means the object already lives in this realm, so no copy is made; managed
      // objects from a different file fall through and are copied.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache keys source objects to the proxies made during one import, so an object met twice
    // maps to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (InboxMessage) cachedRealmObject;
    }

    InboxMessage realmObject = null;
    // Starts as update and becomes false when no row matches, which sends the object to copy
    // instead.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(InboxMessage.class);
      long pkColumnKey = columnInfo.messageGuidColKey;
      String value = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageGuid();
      long rowIndex = Table.NO_MATCH;
      // A null key is matched with findFirstNull, so a null key can update the one row that
      // already has a null key.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, value);
      }
      // For example, with update true and key "m2" not yet stored, the lookup returns
      // Table.NO_MATCH and copy creates the row.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Defaults are not accepted for the existing row, so building the proxy does not write
          // to it; finally clears the context even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy();
          // Cached before update runs, so a later reference to the same source during this import
          // resolves to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // update overwrites every field of the found row from the source; copy creates a new row from
    // it.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding all 26 values of the source and returns its proxy; an object already
   * in the cache returns its earlier copy instead.
   */
  public static InboxMessage copy(Realm realm, InboxMessageColumnInfo columnInfo, InboxMessage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Checked again here because copy can also be called directly, not only through copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (InboxMessage) cachedRealmObject;
    }

    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) newObject;

    Table table = realm.getTable(InboxMessage.class);
    // The builder collects all values and writes them in one step, passing the import flags
    // through to the write.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.messageGuidColKey, unmanagedSource.realmGet$messageGuid());
    builder.addString(columnInfo.subjectColKey, unmanagedSource.realmGet$subject());
    builder.addString(columnInfo.bodyColKey, unmanagedSource.realmGet$body());
    builder.addString(columnInfo.fileURLColKey, unmanagedSource.realmGet$fileURL());
    builder.addString(columnInfo.messageTagColKey, unmanagedSource.realmGet$messageTag());
    builder.addString(columnInfo.thumbnailColKey, unmanagedSource.realmGet$thumbnail());
    builder.addString(columnInfo.messageTypeColKey, unmanagedSource.realmGet$messageType());
    builder.addString(columnInfo.responseOptionsColKey, unmanagedSource.realmGet$responseOptions());
    builder.addString(columnInfo.responseOptionSelectedColKey, unmanagedSource.realmGet$responseOptionSelected());
    builder.addDate(columnInfo.lastModifiedDateColKey, unmanagedSource.realmGet$lastModifiedDate());
    builder.addDate(columnInfo.creationDateColKey, unmanagedSource.realmGet$creationDate());
    builder.addString(columnInfo.creationDateStringColKey, unmanagedSource.realmGet$creationDateString());
    builder.addString(columnInfo.Link1NameColKey, unmanagedSource.realmGet$Link1Name());
    builder.addString(columnInfo.Link1UrlColKey, unmanagedSource.realmGet$Link1Url());
    builder.addString(columnInfo.Link2NameColKey, unmanagedSource.realmGet$Link2Name());
    builder.addString(columnInfo.Link2UrlColKey, unmanagedSource.realmGet$Link2Url());
    builder.addString(columnInfo.Attachment1UrlColKey, unmanagedSource.realmGet$Attachment1Url());
    builder.addString(columnInfo.Attachment2UrlColKey, unmanagedSource.realmGet$Attachment2Url());
    builder.addString(columnInfo.Attachment3UrlColKey, unmanagedSource.realmGet$Attachment3Url());
    builder.addString(columnInfo.Attachment4UrlColKey, unmanagedSource.realmGet$Attachment4Url());
    builder.addString(columnInfo.Attachment5UrlColKey, unmanagedSource.realmGet$Attachment5Url());
    builder.addBoolean(columnInfo.isReadColKey, unmanagedSource.realmGet$isRead());
    builder.addBoolean(columnInfo.isReceivedColKey, unmanagedSource.realmGet$isReceived());
    builder.addBoolean(columnInfo.isMarkedAsDeletedColKey, unmanagedSource.realmGet$isMarkedAsDeleted());
    builder.addBoolean(columnInfo.isActiveColKey, unmanagedSource.realmGet$isActive());
    builder.addBoolean(columnInfo.isSyncedColKey, unmanagedSource.realmGet$isSynced());

    // createNewObject makes the row from the collected values, and newProxyInstance wraps it.
    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
    // Lets later references to the same source in this import reuse this row instead of creating a
    // duplicate.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Fast insert that writes native cells directly and returns the object key of the row. It never
   * updates: an existing row with the same primary key makes it throw.
   */
  public static long insert(Realm realm, InboxMessage object, Map<RealmModel,Long> cache) {
    // An object already managed by this realm is not inserted again; its own row key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(InboxMessage.class);
    // The native table pointer is read once and reused by every static setter call below.
    long tableNativePtr = table.getNativePtr();
    InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
    long pkColumnKey = columnInfo.messageGuidColKey;
    String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageGuid();
    long rowIndex = Table.NO_MATCH;
    // A null key is searched with nativeFindFirstNull, so only one row with a null key can ever be
    // inserted this way.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // createRowWithPrimaryKey makes a row that already holds the key, which is why messageGuid is
    // not written again below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // For example, inserting a second object with key "m1" finds the first row and throws the
      // duplicate key exception before any field is written.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded as soon as the row exists, so later references to this object reuse the key.
    cache.put(object, rowIndex);
    String realmGet$subject = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$subject();
    // Null strings are not written; on a row just created the cell keeps its initial value, and
    // skipping the call saves a native write.
    if (realmGet$subject != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
    }
    String realmGet$body = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$body();
    if (realmGet$body != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
    }
    String realmGet$fileURL = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$fileURL();
    if (realmGet$fileURL != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileURLColKey, rowIndex, realmGet$fileURL, false);
    }
    String realmGet$messageTag = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageTag();
    if (realmGet$messageTag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageTagColKey, rowIndex, realmGet$messageTag, false);
    }
    String realmGet$thumbnail = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$thumbnail();
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
    }
    String realmGet$messageType = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageType();
    if (realmGet$messageType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageTypeColKey, rowIndex, realmGet$messageType, false);
    }
    String realmGet$responseOptions = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptions();
    if (realmGet$responseOptions != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.responseOptionsColKey, rowIndex, realmGet$responseOptions, false);
    }
    String realmGet$responseOptionSelected = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptionSelected();
    if (realmGet$responseOptionSelected != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowIndex, realmGet$responseOptionSelected, false);
    }
    // A date is stored as its millisecond count from getTime, for example new Date(1500) is
    // written as 1500.
    Date realmGet$lastModifiedDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$lastModifiedDate();
    if (realmGet$lastModifiedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateColKey, rowIndex, realmGet$lastModifiedDate.getTime(), false);
    }
    Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDate();
    if (realmGet$creationDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
    }
    String realmGet$creationDateString = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDateString();
    if (realmGet$creationDateString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.creationDateStringColKey, rowIndex, realmGet$creationDateString, false);
    }
    String realmGet$Link1Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Name();
    if (realmGet$Link1Name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Link1NameColKey, rowIndex, realmGet$Link1Name, false);
    }
    String realmGet$Link1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Url();
    if (realmGet$Link1Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Link1UrlColKey, rowIndex, realmGet$Link1Url, false);
    }
    String realmGet$Link2Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link2Name();
    if (realmGet$Link2Name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Link2NameColKey, rowIndex, realmGet$Link2Name, false);
    }
    String realmGet$Link2Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link2Url();
    if (realmGet$Link2Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Link2UrlColKey, rowIndex, realmGet$Link2Url, false);
    }
    String realmGet$Attachment1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment1Url();
    if (realmGet$Attachment1Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment1UrlColKey, rowIndex, realmGet$Attachment1Url, false);
    }
    String realmGet$Attachment2Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment2Url();
    if (realmGet$Attachment2Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment2UrlColKey, rowIndex, realmGet$Attachment2Url, false);
    }
    String realmGet$Attachment3Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment3Url();
    if (realmGet$Attachment3Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment3UrlColKey, rowIndex, realmGet$Attachment3Url, false);
    }
    String realmGet$Attachment4Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment4Url();
    if (realmGet$Attachment4Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment4UrlColKey, rowIndex, realmGet$Attachment4Url, false);
    }
    String realmGet$Attachment5Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment5Url();
    if (realmGet$Attachment5Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment5UrlColKey, rowIndex, realmGet$Attachment5Url, false);
    }
    // Booleans are always written because the primitive getters never return null.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isRead(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isReceivedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isReceived(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsDeletedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isMarkedAsDeleted(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isActive(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isSynced(), false);
    // The value returned is the object key of the row, the same number stored in the cache.
    return rowIndex;
  }

  /**
   * Batch form of insert: one table lookup and column info for all objects, then the same
   * per-object steps. A duplicate key still throws partway through, after earlier objects have
   * been written.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(InboxMessage.class);
    long tableNativePtr = table.getNativePtr();
    InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
    long pkColumnKey = columnInfo.messageGuidColKey;
    InboxMessage object = null;
    while (objects.hasNext()) {
      object = (InboxMessage) objects.next();
      // Objects already in the cache were handled earlier in this batch, or by the caller, and are
      // skipped.
      if (cache.containsKey(object)) {
        continue;
      }
      // A managed object of this realm is not inserted again; its existing key is recorded so
      // others can reuse it.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageGuid();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Cached before the fields are written, in the same order as the single insert.
      cache.put(object, rowIndex);
      String realmGet$subject = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$subject();
      if (realmGet$subject != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
      }
      String realmGet$body = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$body();
      if (realmGet$body != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
      }
      String realmGet$fileURL = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$fileURL();
      if (realmGet$fileURL != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileURLColKey, rowIndex, realmGet$fileURL, false);
      }
      String realmGet$messageTag = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageTag();
      if (realmGet$messageTag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.messageTagColKey, rowIndex, realmGet$messageTag, false);
      }
      String realmGet$thumbnail = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$thumbnail();
      if (realmGet$thumbnail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
      }
      String realmGet$messageType = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageType();
      if (realmGet$messageType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.messageTypeColKey, rowIndex, realmGet$messageType, false);
      }
      String realmGet$responseOptions = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptions();
      if (realmGet$responseOptions != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.responseOptionsColKey, rowIndex, realmGet$responseOptions, false);
      }
      String realmGet$responseOptionSelected = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptionSelected();
      if (realmGet$responseOptionSelected != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowIndex, realmGet$responseOptionSelected, false);
      }
      Date realmGet$lastModifiedDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$lastModifiedDate();
      if (realmGet$lastModifiedDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateColKey, rowIndex, realmGet$lastModifiedDate.getTime(), false);
      }
      Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDate();
      if (realmGet$creationDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
      }
      String realmGet$creationDateString = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDateString();
      if (realmGet$creationDateString != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.creationDateStringColKey, rowIndex, realmGet$creationDateString, false);
      }
      String realmGet$Link1Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Name();
      if (realmGet$Link1Name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Link1NameColKey, rowIndex, realmGet$Link1Name, false);
      }
      String realmGet$Link1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Url();
      if (realmGet$Link1Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Link1UrlColKey, rowIndex, realmGet$Link1Url, false);
      }
      String realmGet$Link2Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link2Name();
      if (realmGet$Link2Name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Link2NameColKey, rowIndex, realmGet$Link2Name, false);
      }
      String realmGet$Link2Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link2Url();
      if (realmGet$Link2Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Link2UrlColKey, rowIndex, realmGet$Link2Url, false);
      }
      String realmGet$Attachment1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment1Url();
      if (realmGet$Attachment1Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment1UrlColKey, rowIndex, realmGet$Attachment1Url, false);
      }
      String realmGet$Attachment2Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment2Url();
      if (realmGet$Attachment2Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment2UrlColKey, rowIndex, realmGet$Attachment2Url, false);
      }
      String realmGet$Attachment3Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment3Url();
      if (realmGet$Attachment3Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment3UrlColKey, rowIndex, realmGet$Attachment3Url, false);
      }
      String realmGet$Attachment4Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment4Url();
      if (realmGet$Attachment4Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment4UrlColKey, rowIndex, realmGet$Attachment4Url, false);
      }
      String realmGet$Attachment5Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment5Url();
      if (realmGet$Attachment5Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment5UrlColKey, rowIndex, realmGet$Attachment5Url, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isRead(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReceivedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isReceived(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsDeletedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isMarkedAsDeleted(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isActive(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isSynced(), false);
    }
  }

  /**
   * Insert that also updates: an existing row with the same primary key is reused and every column
   * is overwritten, with null values written as null cells.
   */
  public static long insertOrUpdate(Realm realm, InboxMessage object, Map<RealmModel,Long> cache) {
    // An object already managed by this realm is returned by key and not written again.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(InboxMessage.class);
    long tableNativePtr = table.getNativePtr();
    InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
    long pkColumnKey = columnInfo.messageGuidColKey;
    String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageGuid();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // No duplicate check here: a found row is simply reused.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$subject = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$subject();
    if (realmGet$subject != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
    } else {
      // Unlike insert, a null value is written explicitly, so an update clears a value left from
      // the earlier contents of the row.
      Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowIndex, false);
    }
    String realmGet$body = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$body();
    if (realmGet$body != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bodyColKey, rowIndex, false);
    }
    String realmGet$fileURL = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$fileURL();
    if (realmGet$fileURL != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileURLColKey, rowIndex, realmGet$fileURL, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fileURLColKey, rowIndex, false);
    }
    String realmGet$messageTag = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageTag();
    if (realmGet$messageTag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageTagColKey, rowIndex, realmGet$messageTag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageTagColKey, rowIndex, false);
    }
    String realmGet$thumbnail = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$thumbnail();
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
    }
    String realmGet$messageType = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageType();
    if (realmGet$messageType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageTypeColKey, rowIndex, realmGet$messageType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageTypeColKey, rowIndex, false);
    }
    String realmGet$responseOptions = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptions();
    if (realmGet$responseOptions != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.responseOptionsColKey, rowIndex, realmGet$responseOptions, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.responseOptionsColKey, rowIndex, false);
    }
    String realmGet$responseOptionSelected = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptionSelected();
    if (realmGet$responseOptionSelected != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowIndex, realmGet$responseOptionSelected, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowIndex, false);
    }
    Date realmGet$lastModifiedDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$lastModifiedDate();
    if (realmGet$lastModifiedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateColKey, rowIndex, realmGet$lastModifiedDate.getTime(), false);
    } else {
      // A null date clears the cell too, so the row ends up matching the source field for field.
      Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateColKey, rowIndex, false);
    }
    Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDate();
    if (realmGet$creationDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowIndex, false);
    }
    String realmGet$creationDateString = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDateString();
    if (realmGet$creationDateString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.creationDateStringColKey, rowIndex, realmGet$creationDateString, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.creationDateStringColKey, rowIndex, false);
    }
    String realmGet$Link1Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Name();
    if (realmGet$Link1Name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Link1NameColKey, rowIndex, realmGet$Link1Name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Link1NameColKey, rowIndex, false);
    }
    String realmGet$Link1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Url();
    if (realmGet$Link1Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Link1UrlColKey, rowIndex, realmGet$Link1Url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Link1UrlColKey, rowIndex, false);
    }
    String realmGet$Link2Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link2Name();
    if (realmGet$Link2Name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Link2NameColKey, rowIndex, realmGet$Link2Name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Link2NameColKey, rowIndex, false);
    }
    String realmGet$Link2Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link2Url();
    if (realmGet$Link2Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Link2UrlColKey, rowIndex, realmGet$Link2Url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Link2UrlColKey, rowIndex, false);
    }
    String realmGet$Attachment1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment1Url();
    if (realmGet$Attachment1Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment1UrlColKey, rowIndex, realmGet$Attachment1Url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Attachment1UrlColKey, rowIndex, false);
    }
    String realmGet$Attachment2Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment2Url();
    if (realmGet$Attachment2Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment2UrlColKey, rowIndex, realmGet$Attachment2Url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Attachment2UrlColKey, rowIndex, false);
    }
    String realmGet$Attachment3Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment3Url();
    if (realmGet$Attachment3Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment3UrlColKey, rowIndex, realmGet$Attachment3Url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Attachment3UrlColKey, rowIndex, false);
    }
    String realmGet$Attachment4Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment4Url();
    if (realmGet$Attachment4Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment4UrlColKey, rowIndex, realmGet$Attachment4Url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Attachment4UrlColKey, rowIndex, false);
    }
    String realmGet$Attachment5Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment5Url();
    if (realmGet$Attachment5Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Attachment5UrlColKey, rowIndex, realmGet$Attachment5Url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Attachment5UrlColKey, rowIndex, false);
    }
    // Booleans are overwritten unconditionally; a plain object that never set them writes whatever
    // values its fields hold.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isRead(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isReceivedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isReceived(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsDeletedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isMarkedAsDeleted(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isActive(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isSynced(), false);
    // Returns the key of the created or reused row.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate with the same skip, reuse and overwrite rules applied to each
   * object in turn.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(InboxMessage.class);
    long tableNativePtr = table.getNativePtr();
    InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
    long pkColumnKey = columnInfo.messageGuidColKey;
    InboxMessage object = null;
    while (objects.hasNext()) {
      object = (InboxMessage) objects.next();
      // A duplicate within one batch is written only once; later occurrences are skipped by the
      // cache check.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageGuid();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      // Rows that already exist are reused, so running the same batch twice leaves one row per key
      // with the latest values.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$subject = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$subject();
      if (realmGet$subject != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowIndex, realmGet$subject, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowIndex, false);
      }
      String realmGet$body = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$body();
      if (realmGet$body != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowIndex, realmGet$body, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bodyColKey, rowIndex, false);
      }
      String realmGet$fileURL = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$fileURL();
      if (realmGet$fileURL != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileURLColKey, rowIndex, realmGet$fileURL, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.fileURLColKey, rowIndex, false);
      }
      String realmGet$messageTag = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageTag();
      if (realmGet$messageTag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.messageTagColKey, rowIndex, realmGet$messageTag, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.messageTagColKey, rowIndex, false);
      }
      String realmGet$thumbnail = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$thumbnail();
      if (realmGet$thumbnail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, realmGet$thumbnail, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowIndex, false);
      }
      String realmGet$messageType = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageType();
      if (realmGet$messageType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.messageTypeColKey, rowIndex, realmGet$messageType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.messageTypeColKey, rowIndex, false);
      }
      String realmGet$responseOptions = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptions();
      if (realmGet$responseOptions != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.responseOptionsColKey, rowIndex, realmGet$responseOptions, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.responseOptionsColKey, rowIndex, false);
      }
      String realmGet$responseOptionSelected = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptionSelected();
      if (realmGet$responseOptionSelected != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowIndex, realmGet$responseOptionSelected, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowIndex, false);
      }
      Date realmGet$lastModifiedDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$lastModifiedDate();
      if (realmGet$lastModifiedDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateColKey, rowIndex, realmGet$lastModifiedDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateColKey, rowIndex, false);
      }
      Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDate();
      if (realmGet$creationDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowIndex, false);
      }
      String realmGet$creationDateString = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDateString();
      if (realmGet$creationDateString != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.creationDateStringColKey, rowIndex, realmGet$creationDateString, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.creationDateStringColKey, rowIndex, false);
      }
      String realmGet$Link1Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Name();
      if (realmGet$Link1Name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Link1NameColKey, rowIndex, realmGet$Link1Name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Link1NameColKey, rowIndex, false);
      }
      String realmGet$Link1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Url();
      if (realmGet$Link1Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Link1UrlColKey, rowIndex, realmGet$Link1Url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Link1UrlColKey, rowIndex, false);
      }
      String realmGet$Link2Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link2Name();
      if (realmGet$Link2Name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Link2NameColKey, rowIndex, realmGet$Link2Name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Link2NameColKey, rowIndex, false);
      }
      String realmGet$Link2Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link2Url();
      if (realmGet$Link2Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Link2UrlColKey, rowIndex, realmGet$Link2Url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Link2UrlColKey, rowIndex, false);
      }
      String realmGet$Attachment1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment1Url();
      if (realmGet$Attachment1Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment1UrlColKey, rowIndex, realmGet$Attachment1Url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Attachment1UrlColKey, rowIndex, false);
      }
      String realmGet$Attachment2Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment2Url();
      if (realmGet$Attachment2Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment2UrlColKey, rowIndex, realmGet$Attachment2Url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Attachment2UrlColKey, rowIndex, false);
      }
      String realmGet$Attachment3Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment3Url();
      if (realmGet$Attachment3Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment3UrlColKey, rowIndex, realmGet$Attachment3Url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Attachment3UrlColKey, rowIndex, false);
      }
      String realmGet$Attachment4Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment4Url();
      if (realmGet$Attachment4Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment4UrlColKey, rowIndex, realmGet$Attachment4Url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Attachment4UrlColKey, rowIndex, false);
      }
      String realmGet$Attachment5Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Attachment5Url();
      if (realmGet$Attachment5Url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Attachment5UrlColKey, rowIndex, realmGet$Attachment5Url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Attachment5UrlColKey, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isRead(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isReceivedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isReceived(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsDeletedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isMarkedAsDeleted(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isActive(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isSynced(), false);
    }
  }

  /**
   * Copies a managed row into a new plain InboxMessage. The cache holds, for each source, the copy
   * and the smallest depth it was seen at. Depth only matters for objects with links, and this
   * class has none, so every field is copied whenever the depth is within range.
   */
  public static InboxMessage createDetachedCopy(InboxMessage realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // A depth beyond maxDepth or a null source gives null; for example currentDepth 3 with
    // maxDepth 2 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    InboxMessage unmanagedObject;
    // First visit: a new plain object is made and cached along with the depth it was found at.
    if (cachedObject == null) {
      unmanagedObject = new InboxMessage();
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Seen before at the same or a smaller depth, so the earlier copy is returned as it is;
        // for example minDepth 1 and currentDepth 2 return the cached object.
        return (InboxMessage) cachedObject.object;
      }
      // Seen before only deeper, for example at 2 and now at 1: the same object is refilled and
      // minDepth drops to 1.
      unmanagedObject = (InboxMessage) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) unmanagedObject;
    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) realmObject;
    // The realm is read from the source's proxy state; the cast assumes the source is a managed
    // proxy.
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // The copy's primary key is set through InboxMessage's own setter, which can assign it because
    // the copy is not managed.
    unmanagedCopy.realmSet$messageGuid(realmSource.realmGet$messageGuid());
    unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
    unmanagedCopy.realmSet$body(realmSource.realmGet$body());
    unmanagedCopy.realmSet$fileURL(realmSource.realmGet$fileURL());
    unmanagedCopy.realmSet$messageTag(realmSource.realmGet$messageTag());
    unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());
    unmanagedCopy.realmSet$messageType(realmSource.realmGet$messageType());
    unmanagedCopy.realmSet$responseOptions(realmSource.realmGet$responseOptions());
    unmanagedCopy.realmSet$responseOptionSelected(realmSource.realmGet$responseOptionSelected());
    unmanagedCopy.realmSet$lastModifiedDate(realmSource.realmGet$lastModifiedDate());
    unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
    unmanagedCopy.realmSet$creationDateString(realmSource.realmGet$creationDateString());
    unmanagedCopy.realmSet$Link1Name(realmSource.realmGet$Link1Name());
    unmanagedCopy.realmSet$Link1Url(realmSource.realmGet$Link1Url());
    unmanagedCopy.realmSet$Link2Name(realmSource.realmGet$Link2Name());
    unmanagedCopy.realmSet$Link2Url(realmSource.realmGet$Link2Url());
    unmanagedCopy.realmSet$Attachment1Url(realmSource.realmGet$Attachment1Url());
    unmanagedCopy.realmSet$Attachment2Url(realmSource.realmGet$Attachment2Url());
    unmanagedCopy.realmSet$Attachment3Url(realmSource.realmGet$Attachment3Url());
    unmanagedCopy.realmSet$Attachment4Url(realmSource.realmGet$Attachment4Url());
    unmanagedCopy.realmSet$Attachment5Url(realmSource.realmGet$Attachment5Url());
    unmanagedCopy.realmSet$isRead(realmSource.realmGet$isRead());
    unmanagedCopy.realmSet$isReceived(realmSource.realmGet$isReceived());
    unmanagedCopy.realmSet$isMarkedAsDeleted(realmSource.realmGet$isMarkedAsDeleted());
    unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
    unmanagedCopy.realmSet$isSynced(realmSource.realmGet$isSynced());

    return unmanagedObject;
  }

  /**
   * Overwrites an existing row with all values from newObject, primary key included, and returns
   * the proxy already bound to that row.
   */
  static InboxMessage update(Realm realm, InboxMessageColumnInfo columnInfo, InboxMessage realmObject, InboxMessage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) realmObject;
    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) newObject;
    Table table = realm.getTable(InboxMessage.class);
    // Values are collected into a builder and applied together rather than through the proxy
    // setters one by one.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.messageGuidColKey, realmObjectSource.realmGet$messageGuid());
    builder.addString(columnInfo.subjectColKey, realmObjectSource.realmGet$subject());
    builder.addString(columnInfo.bodyColKey, realmObjectSource.realmGet$body());
    builder.addString(columnInfo.fileURLColKey, realmObjectSource.realmGet$fileURL());
    builder.addString(columnInfo.messageTagColKey, realmObjectSource.realmGet$messageTag());
    builder.addString(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
    builder.addString(columnInfo.messageTypeColKey, realmObjectSource.realmGet$messageType());
    builder.addString(columnInfo.responseOptionsColKey, realmObjectSource.realmGet$responseOptions());
    builder.addString(columnInfo.responseOptionSelectedColKey, realmObjectSource.realmGet$responseOptionSelected());
    builder.addDate(columnInfo.lastModifiedDateColKey, realmObjectSource.realmGet$lastModifiedDate());
    builder.addDate(columnInfo.creationDateColKey, realmObjectSource.realmGet$creationDate());
    builder.addString(columnInfo.creationDateStringColKey, realmObjectSource.realmGet$creationDateString());
    builder.addString(columnInfo.Link1NameColKey, realmObjectSource.realmGet$Link1Name());
    builder.addString(columnInfo.Link1UrlColKey, realmObjectSource.realmGet$Link1Url());
    builder.addString(columnInfo.Link2NameColKey, realmObjectSource.realmGet$Link2Name());
    builder.addString(columnInfo.Link2UrlColKey, realmObjectSource.realmGet$Link2Url());
    builder.addString(columnInfo.Attachment1UrlColKey, realmObjectSource.realmGet$Attachment1Url());
    builder.addString(columnInfo.Attachment2UrlColKey, realmObjectSource.realmGet$Attachment2Url());
    builder.addString(columnInfo.Attachment3UrlColKey, realmObjectSource.realmGet$Attachment3Url());
    builder.addString(columnInfo.Attachment4UrlColKey, realmObjectSource.realmGet$Attachment4Url());
    builder.addString(columnInfo.Attachment5UrlColKey, realmObjectSource.realmGet$Attachment5Url());
    builder.addBoolean(columnInfo.isReadColKey, realmObjectSource.realmGet$isRead());
    builder.addBoolean(columnInfo.isReceivedColKey, realmObjectSource.realmGet$isReceived());
    builder.addBoolean(columnInfo.isMarkedAsDeletedColKey, realmObjectSource.realmGet$isMarkedAsDeleted());
    builder.addBoolean(columnInfo.isActiveColKey, realmObjectSource.realmGet$isActive());
    builder.addBoolean(columnInfo.isSyncedColKey, realmObjectSource.realmGet$isSynced());

    // Writes the collected values onto the existing row that has the same primary key; no new row
    // is created.
    builder.updateExistingTopLevelObject();
    // realmObject is already bound to the updated row, so it reflects the new values without
    // building a new proxy.
    return realmObject;
  }

  /**
   * Gives every field in declaration order, for example InboxMessage =
   * proxy[{messageGuid:m1},{subject:null},...,{isSynced:false}].
   */
  @Override
  public String toString() {
    // A deleted object or a closed realm yields a fixed text instead of reading cells, which would
    // throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("InboxMessage = proxy[");
    stringBuilder.append("{messageGuid:");
    // Each getter is called twice, once to test for null and once to print, so each column is read
    // twice.
    stringBuilder.append(realmGet$messageGuid() != null ? realmGet$messageGuid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subject:");
    stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{body:");
    stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fileURL:");
    stringBuilder.append(realmGet$fileURL() != null ? realmGet$fileURL() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{messageTag:");
    stringBuilder.append(realmGet$messageTag() != null ? realmGet$messageTag() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{thumbnail:");
    stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{messageType:");
    stringBuilder.append(realmGet$messageType() != null ? realmGet$messageType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{responseOptions:");
    stringBuilder.append(realmGet$responseOptions() != null ? realmGet$responseOptions() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{responseOptionSelected:");
    stringBuilder.append(realmGet$responseOptionSelected() != null ? realmGet$responseOptionSelected() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastModifiedDate:");
    stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creationDate:");
    stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creationDateString:");
    stringBuilder.append(realmGet$creationDateString() != null ? realmGet$creationDateString() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Link1Name:");
    stringBuilder.append(realmGet$Link1Name() != null ? realmGet$Link1Name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Link1Url:");
    stringBuilder.append(realmGet$Link1Url() != null ? realmGet$Link1Url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Link2Name:");
    stringBuilder.append(realmGet$Link2Name() != null ? realmGet$Link2Name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Link2Url:");
    stringBuilder.append(realmGet$Link2Url() != null ? realmGet$Link2Url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Attachment1Url:");
    stringBuilder.append(realmGet$Attachment1Url() != null ? realmGet$Attachment1Url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Attachment2Url:");
    stringBuilder.append(realmGet$Attachment2Url() != null ? realmGet$Attachment2Url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Attachment3Url:");
    stringBuilder.append(realmGet$Attachment3Url() != null ? realmGet$Attachment3Url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Attachment4Url:");
    stringBuilder.append(realmGet$Attachment4Url() != null ? realmGet$Attachment4Url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Attachment5Url:");
    stringBuilder.append(realmGet$Attachment5Url() != null ? realmGet$Attachment5Url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isRead:");
    // Booleans are appended directly because they cannot be null.
    stringBuilder.append(realmGet$isRead());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isReceived:");
    stringBuilder.append(realmGet$isReceived());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isMarkedAsDeleted:");
    stringBuilder.append(realmGet$isMarkedAsDeleted());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isActive:");
    stringBuilder.append(realmGet$isActive());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isSynced:");
    stringBuilder.append(realmGet$isSynced());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives framework code access to the realm and row this proxy is bound to.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the row's identity, not its values: the realm path, the table name and the object key.
   * Two proxies of the same row therefore share a hash code, even after field changes.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // The usual 17 and 31 multiply-and-add combination; a null path or table name adds 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int; for example key 5 gives 5, and key 4294967297 (two to the
    // thirty-second plus one) gives 0, since its high and low halves are both 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they point at the same row in the same file at the same
   * version and frozen state; field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class match, so a plain InboxMessage is never equal to a proxy even if all its fields
    // match.
    if (o == null || getClass() != o.getClass()) return false;
    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy aInboxMessage = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy)o;

    BaseRealm otherRealm = aInboxMessage.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // A frozen and a live proxy of the same row count as different.
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies from realm instances at different versions are not equal, even for the same row;
    // this check does not affect hashCode, which ignores the version.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aInboxMessage.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // Last check: the same object key in the same table names the same row.
    if (proxyState.getRow$realm().getObjectKey() != aInboxMessage.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }

  /**
   * Holds the stored class name as a constant; it must agree with getSimpleClassName and the
   * schema name above.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "InboxMessage";
  }
}
