package privacy.topics

import androidx.privacysandbox.ads.adservices.topics.TopicsManager

/** The topics service of the ads SDK over the platform's topics manager. */
class TopicsService(val topicsManager: TopicsManager)
