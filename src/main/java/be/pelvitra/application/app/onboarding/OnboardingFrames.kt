package be.pelvitra.application.app.onboarding

// Frame boundaries of the onboarding animation: page n plays [2n, 2n + 1], scrolling from page n scrubs [2n + 1, 2n + 2].
val frameBoundaries = intArrayOf(0, 145, 190, 340, 425, 570)
