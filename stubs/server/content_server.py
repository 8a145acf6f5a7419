#!/usr/bin/env python3
"""Stand-in for the app's content server (StringUtils.host), which is not available.

It serves the three JSON endpoints the app calls and the images they point at. Every answer
is computed from the data folder on each request; nothing is canned:

  GET /api/apps-banner/get-all?appName=X
      {"imageBase": "http://<Host>/uploads/banners/", "banners": [...], "fullscreen": [...]}
      Entries of data/banners.json with appName == X and isActive true, split by adsType
      ("banner" / "fullscreen"); each entry is returned with all its fields.
  GET /api/coloring-book/category-list
      [{"name": "ABCD", "slug": "abcd", "image": "/uploads/coloring-book/abcd/<first>.png"}, ...]
      One entry per folder of data/coloring-book/ holding at least one image, sorted by slug.
  GET /api/coloring-book/get-list
      {"abcd": ["/uploads/coloring-book/abcd/<file>", ...], "animals": [...], ...}
      The seven keys the app reads are always present (empty list if the folder is missing).
  GET /uploads/<path>
      The image file data/<path>; paths that would leave the data folder are refused.
  Anything else: 404 with {"error": ..., "path": ...}.

Usage: python3 stubs/server/content_server.py [--port 8642] [--data stubs/server/data]
Binds 127.0.0.1 only. Python 3 standard library only.
"""

import argparse
import json
import signal
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, unquote, urlsplit

BIND_ADDRESS = "127.0.0.1"
DEFAULT_PORT = 8642
DEFAULT_DATA = Path(__file__).resolve().parent / "data"

# The keys ColorBookCategoryList reads; the app calls .size() on each, so they must never be absent.
REQUIRED_CATEGORIES = ("abcd", "animals", "birds", "cartoons", "flowers", "fruits", "vegetables")
# Display names that are not just the slug with a capital first letter.
DISPLAY_NAMES = {"abcd": "ABCD"}

CONTENT_TYPES = {
    ".png": "image/png",
    ".jpg": "image/jpeg",
    ".jpeg": "image/jpeg",
    ".gif": "image/gif",
    ".webp": "image/webp",
}


def display_name(slug):
    return DISPLAY_NAMES.get(slug, slug[:1].upper() + slug[1:])


def image_files(folder):
    """Sorted names of the image files directly inside folder."""
    if not folder.is_dir():
        return []
    return sorted(p.name for p in folder.iterdir()
                  if p.is_file() and p.suffix.lower() in CONTENT_TYPES)


def category_slugs(data):
    book = data / "coloring-book"
    if not book.is_dir():
        return []
    return sorted(p.name for p in book.iterdir() if p.is_dir() and not p.name.startswith("."))


def page_path(slug, name):
    return f"/uploads/coloring-book/{slug}/{name}"


def static_ads(data, app_name, host):
    entries = json.loads((data / "banners.json").read_text(encoding="utf-8"))
    banners, fullscreen = [], []
    for entry in entries:
        if app_name is None or entry.get("appName") != app_name or entry.get("isActive") is not True:
            continue
        if entry.get("adsType") == "banner":
            banners.append(entry)
        elif entry.get("adsType") == "fullscreen":
            fullscreen.append(entry)
    return {"imageBase": f"http://{host}/uploads/banners/", "banners": banners, "fullscreen": fullscreen}


def category_list(data):
    result = []
    for slug in category_slugs(data):
        files = image_files(data / "coloring-book" / slug)
        if files:
            result.append({"name": display_name(slug), "slug": slug, "image": page_path(slug, files[0])})
    return result


def category_pages(data):
    result = {slug: [] for slug in REQUIRED_CATEGORIES}
    for slug in category_slugs(data):
        result[slug] = [page_path(slug, name) for name in image_files(data / "coloring-book" / slug)]
    return dict(sorted(result.items()))


def upload_file(data, rel):
    """The file data/<rel>, or None if rel is unsafe, not an image or missing."""
    parts = unquote(rel).split("/")
    if not parts or any(p in ("", ".", "..") or "\\" in p or "\x00" in p for p in parts):
        return None
    root = data.resolve()
    target = root.joinpath(*parts).resolve()
    if not target.is_relative_to(root) or not target.is_file():
        return None
    if target.suffix.lower() not in CONTENT_TYPES:
        return None
    return target


class Handler(BaseHTTPRequestHandler):
    server_version = "EasyLearningStubContent/1.0"
    data = DEFAULT_DATA  # replaced in main()

    def _send(self, status, body, content_type, head_only=False):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("Cache-Control", "no-store")
        self.end_headers()
        if not head_only:
            self.wfile.write(body)

    def _json(self, status, obj, head_only=False):
        body = json.dumps(obj, indent=1).encode("utf-8")
        self._send(status, body, "application/json; charset=utf-8", head_only)

    def _not_found(self, path, head_only=False):
        self._json(404, {"error": "not found", "path": path}, head_only)

    def _handle(self, head_only):
        url = urlsplit(self.path)
        path = url.path
        data = self.data
        try:
            if path == "/api/apps-banner/get-all":
                app_name = parse_qs(url.query).get("appName", [None])[0]
                host = self.headers.get("Host") or f"{BIND_ADDRESS}:{self.server.server_address[1]}"
                self._json(200, static_ads(data, app_name, host), head_only)
            elif path == "/api/coloring-book/category-list":
                self._json(200, category_list(data), head_only)
            elif path == "/api/coloring-book/get-list":
                self._json(200, category_pages(data), head_only)
            elif path.startswith("/uploads/"):
                target = upload_file(data, path[len("/uploads/"):])
                if target is None:
                    self._not_found(path, head_only)
                else:
                    self._send(200, target.read_bytes(), CONTENT_TYPES[target.suffix.lower()], head_only)
            else:
                self._not_found(path, head_only)
        except (OSError, ValueError) as e:  # unreadable or malformed data folder
            self._json(500, {"error": f"{type(e).__name__}: {e}", "path": path}, head_only)

    def do_GET(self):
        self._handle(head_only=False)

    def do_HEAD(self):
        self._handle(head_only=True)

    def _other_method(self):
        self._not_found(urlsplit(self.path).path)

    do_POST = do_PUT = do_DELETE = do_PATCH = do_OPTIONS = _other_method

    def log_message(self, fmt, *args):
        sys.stderr.write("content-server: " + (fmt % args) + "\n")

    def log_request(self, code="-", size="-"):
        code = getattr(code, "value", code)
        self.log_message('%s "%s" %s', self.command, self.path, code)


def main(argv=None):
    parser = argparse.ArgumentParser(description="Stand-in for the app's content server.")
    parser.add_argument("--port", type=int, default=DEFAULT_PORT)
    parser.add_argument("--data", type=Path, default=DEFAULT_DATA)
    args = parser.parse_args(argv)

    data = args.data.resolve()
    if not (data / "banners.json").is_file() or not (data / "coloring-book").is_dir():
        sys.stderr.write(f"content-server: {data} lacks banners.json or coloring-book/\n")
        return 2
    Handler.data = data

    try:
        server = ThreadingHTTPServer((BIND_ADDRESS, args.port), Handler)
    except OSError as e:
        sys.stderr.write(f"content-server: cannot bind {BIND_ADDRESS}:{args.port}: {e}\n")
        return 2
    server.daemon_threads = True

    def stop(signum, frame):
        raise KeyboardInterrupt

    signal.signal(signal.SIGTERM, stop)
    sys.stderr.write(f"content-server: serving {data} on http://{BIND_ADDRESS}:{server.server_address[1]}\n")
    sys.stderr.flush()
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
    return 0


if __name__ == "__main__":
    sys.exit(main())
