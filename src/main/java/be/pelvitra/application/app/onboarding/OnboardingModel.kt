/*
 * Carries one onboarding page's text and optional button through a Bundle as a Parcelable.
 * writeToParcel and the private reader function below must keep the same field order: string, int,
 * string.
 */
package be.pelvitra.application.app.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnboardingModel(
    val informationText: String,
    val buttonVisible: Boolean = false,
    val buttonText: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.informationText)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (this.buttonVisible) 1 else 0)
        dest.writeString(this.buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<OnboardingModel> {
        override fun createFromParcel(source: Parcel) = OnboardingModel(source)

        override fun newArray(size: Int

        ): Array<OnboardingModel?> =
            Array<OnboardingModel?>(size) { null }
    }
}

private fun OnboardingModel(source: Parcel): OnboardingModel = source.run {
    OnboardingModel(
            readString()!!,
            readInt() != 0,
            readString()!!
    )
}
