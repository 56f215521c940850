package appset.id

import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManager

/** The app set id source of the ads SDK over the platform's app set id manager. */
class AppSetIdProvider(val appSetId: AppSetIdManager)
