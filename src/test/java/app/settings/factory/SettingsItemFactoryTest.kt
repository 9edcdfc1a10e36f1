/*
 * Checks how SettingsItemFactory turns an integer type into a SettingsItem of title, drawable ID
 * and type, with titles taken from the app's resources.
 */
package app.settings.factory

import com.audiencemedia.app2365.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsItemFactoryTest {

    private val factory = SettingsItemFactory(RuntimeEnvironment.getApplication().resources)

    @Test
    fun mapsEachTypeToItsTitleAndIcon() {
        // Type 1 has no icon, so its drawable ID is 0.
        assertEquals(SettingsItem("Support", 0, 1), factory.getSettingsItem(1))
        assertEquals(SettingsItem("Preferences", R.drawable.ic_settings, 6), factory.getSettingsItem(6))
        assertEquals(SettingsItem("Contact us", R.drawable.contact_us_icon, 13), factory.getSettingsItem(13))
        assertEquals(SettingsItem("Powered by Calnovo Pro v1.48.2", 0, 10), factory.getSettingsItem(10))
        // Types 11 and 12 give the same title and icon and differ only in their type.
        assertEquals(factory.getSettingsItem(11).copy(type = 12), factory.getSettingsItem(12))
    }

    @Test
    fun typeEightAndUnknownTypesGiveTheUnknownItem() {
        val unknown = SettingsItem("Unknown SettingsItemFactory type", 0, 99)

        // Type 8 gives the unknown item, as any unmapped type does, and that item reports type 99
        // rather than the type asked for.
        assertEquals(unknown, factory.getSettingsItem(8))
        assertEquals(unknown, factory.getSettingsItem(42))
    }
}
