package com.bralerix.ext

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates view models through a constructor taking the application, or the no-argument one. */
class ApplicationViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = try {
        modelClass.getConstructor(Application::class.java).newInstance(application)
    } catch (e: NoSuchMethodException) {
        modelClass.getConstructor().newInstance()
    }
}

/** Creates view models through a constructor taking one String. */
class StringViewModelFactory(private val content: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(String::class.java).newInstance(content)
}

/** Creates view models through a constructor taking the screen's Intent. */
class IntentViewModelFactory(private val intent: Intent) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Intent::class.java).newInstance(intent)
}
