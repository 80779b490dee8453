package app.fragments;

/**
 * What an article list reads its articles from: the tab screen that holds the article lists per
 * category (ArticleTabsFragment).
 */
public interface ArticleSource {
}
