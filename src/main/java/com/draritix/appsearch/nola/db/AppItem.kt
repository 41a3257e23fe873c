/*
 * Describes one app by package name, version data, install and usage times, and alias, pin and
 * icon fields, as a Room row and as a Parcelable. writeToParcel and CREATOR move the twenty-one
 * constructor fields in one fixed order and leave out the two ignored fields. equals and hashCode
 * look only at package name, label and version code. isContentSame and isUiSame compare wider sets
 * of fields, and updateFromApp copies part of another item onto this one.
 */
package com.draritix.appsearch.nola.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room table "AppItem", indexed by (id, packageName) as AppDataBase_Impl creates it. An id of 0
 * lets Room assign one on insert.
 */
@Entity(indices = [Index("id", "packageName")])
data class AppItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var packageName: String,
    var name: String? = "",
    var nameAlias: String? = null,
    var versionName: String? = "",
    var versionCode: Int = 0,
    var firstInstallTime: Long = 0,
    var lastUpdateTime: Long = 0,
    var publicSourceDir: String? = null,
    var latinName: String? = null,

    var launchCount: Int = 0,
    var category: String? = null,

    var totalTimeInForeground: Long = 0,
    var totalTimeVisible: Long = 0,
    var lastTimeUsed: Long = 0,
    var lastTimeVisible: Long = 0,

    var systemApp: Int = 0,
    var pinTopTime: Long = 0,
    var icon: Int = 0,
    var iconAlias: String? = "",
    var iconLocalCache: String? = ""
) : Parcelable {

    /**
     * This is not a column and is not written to the parcel, so an item loaded from Room or read
     * back from a Parcel starts with uid 0.
     */
    @Ignore
    var uid = 0

    /**
     * This is also left out of the table, the parcel, equals and both comparison methods, so it
     * starts false on every new instance, copies included.
     */
    @Ignore
    var isRecommend: Boolean = false

    /**
     * The write order is the contract with createFromParcel. A field added, removed or moved here
     * must change at the same place there, or every later read lands on the wrong field or type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(packageName)
        out.writeString(name)
        out.writeString(nameAlias)
        out.writeString(versionName)
        out.writeInt(versionCode)
        out.writeLong(firstInstallTime)
        out.writeLong(lastUpdateTime)
        out.writeString(publicSourceDir)
        out.writeString(latinName)
        out.writeInt(launchCount)
        out.writeString(category)
        out.writeLong(totalTimeInForeground)
        out.writeLong(totalTimeVisible)
        out.writeLong(lastTimeUsed)
        out.writeLong(lastTimeVisible)
        out.writeInt(systemApp)
        out.writeLong(pinTopTime)
        out.writeInt(icon)
        out.writeString(iconAlias)
        out.writeString(iconLocalCache)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android's Parcelable machinery finds it as the static field of
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<AppItem> {
        override fun createFromParcel(parcel: Parcel): AppItem {
            // The values are read back in constructor order. packageName is asserted non-null, so
            // a parcel whose second value is a null string throws here.
            return AppItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Items with the same package, label and version code are equal even when their ids, usage
     * times or aliases differ. Any other type, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AppItem) return false
        return packageName == other.packageName &&
                name == other.name &&
                versionCode == other.versionCode
    }

    /**
     * This sums the hashes of the three fields that equals compares, so equal items always hash
     * alike. A null name counts as an empty string. For example, versionCode 5 adds 5 to the sum
     * of the two string hashes.
     */
    override fun hashCode(): Int {
        return (packageName ?: "").hashCode() +
                (name ?: "").hashCode() +
                versionCode
    }

    /**
     * With versionEquals false, every constructor field except id must match. With versionEquals
     * true, the nested chain stops after pinTopTime, so category, launchCount, nameAlias,
     * iconAlias and iconLocalCache are skipped. For example, two items differing only in
     * launchCount count as the same when true and as different when false.
     */
    fun isContentSame(
        other: AppItem,
        versionEquals: Boolean = false
    ): Boolean {
        return this.packageName == other.packageName &&
                this.name == other.name &&
                this.latinName == other.latinName &&
                this.versionName == other.versionName &&
                this.versionCode == other.versionCode &&
                this.firstInstallTime == other.firstInstallTime &&
                this.lastUpdateTime == other.lastUpdateTime &&
                this.publicSourceDir == other.publicSourceDir &&
                this.totalTimeInForeground == other.totalTimeInForeground &&
                this.totalTimeVisible == other.totalTimeVisible &&
                this.lastTimeUsed == other.lastTimeUsed &&
                this.lastTimeVisible == other.lastTimeVisible &&
                this.systemApp == other.systemApp &&
                this.icon == other.icon &&
                this.pinTopTime == other.pinTopTime &&
                (versionEquals || (this.category == other.category &&
                        (versionEquals || (this.launchCount == other.launchCount &&
                                (versionEquals || (this.nameAlias == other.nameAlias &&
                                        (versionEquals || (this.iconAlias == other.iconAlias &&
                                                (versionEquals || this.iconLocalCache == other.iconLocalCache)))))))))
    }

    /**
     * Only package, label, icon value, nameAlias, iconAlias and iconLocalCache are compared, so a
     * change in version or usage times alone leaves two items UI-same.
     */
    fun isUiSame(
        other: AppItem
    ): Boolean {
        return this.packageName == other.packageName &&
                this.name == other.name &&
                this.icon == other.icon &&
                this.nameAlias == other.nameAlias &&
                this.iconAlias == other.iconAlias &&
                this.iconLocalCache == other.iconLocalCache
    }

    /**
     * This copies thirteen fields from app. id, packageName, nameAlias, launchCount, category,
     * pinTopTime, iconAlias, iconLocalCache, uid and isRecommend keep this item's values, so a
     * stored row keeps its key and those fields after the update.
     */
    fun updateFromApp(app: AppItem) {
        name = app.name
        versionName = app.versionName
        versionCode = app.versionCode
        firstInstallTime = app.firstInstallTime
        lastUpdateTime = app.lastUpdateTime
        publicSourceDir = app.publicSourceDir
        latinName = app.latinName
        totalTimeInForeground = app.totalTimeInForeground
        totalTimeVisible = app.totalTimeVisible
        lastTimeUsed = app.lastTimeUsed
        lastTimeVisible = app.lastTimeVisible
        systemApp = app.systemApp
        icon = app.icon
    }

    /**
     * All twenty-one constructor fields are listed in declaration order, but uid and isRecommend
     * are not.
     */
    override fun toString(): String {
        return "AppItem(id=$id, packageName=$packageName, name=$name, " +
                "nameAlias=$nameAlias, versionName=$versionName, versionCode=$versionCode, " +
                "firstInstallTime=$firstInstallTime, lastUpdateTime=$lastUpdateTime, " +
                "publicSourceDir=$publicSourceDir, latinName=$latinName, launchCount=$launchCount, " +
                "category=$category, totalTimeInForeground=$totalTimeInForeground, " +
                "totalTimeVisible=$totalTimeVisible, lastTimeUsed=$lastTimeUsed, " +
                "lastTimeVisible=$lastTimeVisible, systemApp=$systemApp, pinTopTime=$pinTopTime, " +
                "icon=$icon, iconAlias=$iconAlias, " +
                "iconLocalCache=$iconLocalCache)"
    }
}
