/*
 * Reads and writes the user's id, e-mail and social flag in one private preferences file. saveUser
 * writes all three together, and clearUser wipes the file.
 */
package app.resources.domain.repository.user

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in user, kept on the device: signed in while a user id is stored.
 */
@Singleton
class UserManagerRepository @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun isUserLogged() = preferences.contains(USER_ID)

    /**
     * Also returns 0 when nobody is signed in, so isUserLogged is what tells the two cases apart.
     */
    fun getUserId() = preferences.getInt(USER_ID, 0)

    /**
     * A missing e-mail reads as an empty string.
     */
    fun getEmail(): String = preferences.getString(EMAIL, null).orEmpty()

    fun hasSocialAccount() = preferences.getBoolean(SOCIAL_ACCOUNT, false)

    /**
     * apply writes to disk in the background, and reads made right after already see the new
     * values.
     */
    fun saveUser(userId: Int, email: String, socialAccount: Boolean) = preferences.edit()
        .putInt(USER_ID, userId).putString(EMAIL, email).putBoolean(SOCIAL_ACCOUNT, socialAccount).apply()

    /**
     * Removes every key in the file, not only these three.
     */
    fun clearUser() = preferences.edit().clear().apply()

    private companion object {
        const val USER_ID = "user_id"
        const val EMAIL = "email"
        const val SOCIAL_ACCOUNT = "social_account"
    }
}
