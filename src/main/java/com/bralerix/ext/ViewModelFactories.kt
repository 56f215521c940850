/*
 * ViewModelProvider factories that pass one fixed argument to the view model constructor. create
 * looks for a public one-argument constructor that accepts the argument's declared type, and falls
 * back to the public no-argument constructor. The three subclasses fix that type to Application,
 * String or Intent.
 */
package com.bralerix.ext

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds view models whose constructor takes one argument of [argType] (or none). */
open class SingleArgViewModelFactory<A : Any>(private val argType: Class<A>, private val arg: A) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only public constructors are searched, and the first match wins. A match means the
        // parameter type is argType or a supertype of it, so a constructor taking Application
        // matches ApplicationViewModelFactory, while one taking a subclass of Application does
        // not.
        val ctor = modelClass.constructors.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(argType)
        }
        @Suppress("UNCHECKED_CAST")
        return if (ctor != null) {
            ctor.newInstance(arg) as T
        } else {
            // getConstructor throws NoSuchMethodException if the model has neither a matching
            // constructor nor a public no-argument one.
            modelClass.getConstructor().newInstance()
        }
    }
}

/** For view models built from the Application (AndroidViewModel and the like). */
class ApplicationViewModelFactory(application: Application) :
    SingleArgViewModelFactory<Application>(Application::class.java, application)

/** For view models built from one String. */
class StringViewModelFactory(content: String) : SingleArgViewModelFactory<String>(String::class.java, content)

/** For view models built from the screen's Intent. */
class IntentViewModelFactory(intent: Intent) : SingleArgViewModelFactory<Intent>(Intent::class.java, intent)
