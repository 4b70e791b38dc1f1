package app.feedback
