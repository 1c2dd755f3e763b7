/*
 * Marker interface implemented by PromptViewModel; it declares no members.
 */
package app.prompt

interface PromptContract
