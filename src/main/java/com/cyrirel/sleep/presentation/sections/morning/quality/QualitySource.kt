/*
 * Identifies what opened the quality screen, in a form that can be carried in a Parcel. It is
 * either an alarm with its type, id and ritual flag, or one of two markers without fields. Each
 * variant writes and reads its own layout through a CREATOR, so the field order in writeToParcel
 * must match createFromParcel. AlarmSource has value equality, so states that hold equal sources
 * compare equal.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import android.os.Parcel
import android.os.Parcelable
import com.cyrirel.sleep.alarm.AlarmType

sealed class QualitySource : Parcelable {

    class AlarmSource(
        val type: AlarmType,
        val id: Long,
        val activeRitual: Boolean
    ) : QualitySource() {

        class AlarmSourceCreator : Parcelable.Creator<AlarmSource> {
            override fun createFromParcel(parcel: Parcel): AlarmSource {
                // Reads the fields in write order: the AlarmType by enum name, the id, then the
                // ritual flag, where any nonzero int counts as true. An unknown name makes valueOf
                // throw.
                return AlarmSource(AlarmType.valueOf(parcel.readString()!!), parcel.readLong(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AlarmSource?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun hashCode(): Int {
            // Combines the three fields with factor 31, consistent with equals. For example, id 5
            // with activeRitual true gives (type hash * 31 + 5) * 31 + 1.
            return (type.hashCode() * 31 + id.hashCode()) * 31 + (if (activeRitual) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is AlarmSource) {
                    if (type == other.type && id == other.id && activeRitual == other.activeRitual) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        override fun toString(): String {
            return "Alarm(type=$type, id=$id, activeRitual=$activeRitual)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(id)
            parcel.writeInt(if (activeRitual) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AlarmSource> = AlarmSourceCreator()
        }
    }

    object DefaultSource : QualitySource() {

        /**
         * Markers carry no fields, so the Parcel holds only one int.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultSource> = DefaultSourceCreator()

        class DefaultSourceCreator : Parcelable.Creator<DefaultSource> {
            override fun createFromParcel(parcel: Parcel): DefaultSource? {
                // writeToParcel always writes 1, so this returns the singleton. A zero read yields
                // null.
                if (parcel.readInt() != 0) {
                    return DefaultSource
                }
                return null
            }

            override fun newArray(size: Int): Array<DefaultSource?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Parceled the same way as DefaultSource, but resolves to its own singleton.
     */
    object UnknownSource : QualitySource() {

        @JvmField
        val CREATOR: Parcelable.Creator<UnknownSource> = UnknownSourceCreator()

        class UnknownSourceCreator : Parcelable.Creator<UnknownSource> {
            override fun createFromParcel(parcel: Parcel): UnknownSource? {
                if (parcel.readInt() != 0) {
                    return UnknownSource
                }
                return null
            }

            override fun newArray(size: Int): Array<UnknownSource?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
